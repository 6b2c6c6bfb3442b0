/*
 * Converts the Kotlin line-crossing body into the model class by building an empty model instance
 * and then filling in its settings.
 */
@file:JvmName("PutUserCamerasLineCrossingTriggerBodyTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasLineCrossingTriggerBody
import io.swagger.server.network.models.toLineCrossingTriggerSettings

fun PutUserCamerasLineCrossingTriggerBodyType.toPutUserCamerasLineCrossingTriggerBody(): PutUserCamerasLineCrossingTriggerBody {
    val obj = PutUserCamerasLineCrossingTriggerBody()
    // When settings is null, the conversion is skipped and the model's settings stay null.
    obj.settings = settings?.toLineCrossingTriggerSettings()
    return obj
}
