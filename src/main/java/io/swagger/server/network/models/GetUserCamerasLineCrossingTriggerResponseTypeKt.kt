/*
 * Maps the model line-crossing trigger response to its network form; status is copied unchanged,
 * present settings go through toLineCrossingTriggerSettingsType, and null stays null.
 */
@file:JvmName("GetUserCamerasLineCrossingTriggerResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasLineCrossingTriggerResponse

fun GetUserCamerasLineCrossingTriggerResponse.toGetUserCamerasLineCrossingTriggerResponseType(): GetUserCamerasLineCrossingTriggerResponseType {
    return GetUserCamerasLineCrossingTriggerResponseType(
        status = this.status,
        settings = this.settings?.toLineCrossingTriggerSettingsType(),
    )
}
