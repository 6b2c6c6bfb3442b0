/*
 * Maps the sound trigger body onto a new model object.
 */
@file:JvmName("PutUserCamerasSoundTriggerBodyTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasSoundTriggerBody
import io.swagger.server.network.models.toSoundTriggerSettings

fun PutUserCamerasSoundTriggerBodyType.toPutUserCamerasSoundTriggerBody(): PutUserCamerasSoundTriggerBody {
    val obj = PutUserCamerasSoundTriggerBody()
    // Null settings pass through as null; otherwise the nested type is converted.
    obj.settings = settings?.toSoundTriggerSettings()
    return obj
}
