/*
 * Maps the PIR body onto a new model object and converts the nested settings.
 */
@file:JvmName("PutUserCamerasPirTriggerBodyTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasPirTriggerBody
import io.swagger.server.network.models.toPirTriggerSettings

fun PutUserCamerasPirTriggerBodyType.toPutUserCamerasPirTriggerBody(): PutUserCamerasPirTriggerBody {
    val obj = PutUserCamerasPirTriggerBody()
    // The safe call keeps a null settings value null instead of converting it.
    obj.settings = settings?.toPirTriggerSettings()
    return obj
}
