/*
 * Maps the model PIR trigger response to its network form; status is copied unchanged, present
 * settings are converted, and null stays null.
 */
@file:JvmName("GetUserCamerasPirTriggerResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasPirTriggerResponse

fun GetUserCamerasPirTriggerResponse.toGetUserCamerasPirTriggerResponseType(): GetUserCamerasPirTriggerResponseType {
    return GetUserCamerasPirTriggerResponseType(
        status = this.status,
        settings = this.settings?.toPirTriggerSettingsType(),
    )
}
