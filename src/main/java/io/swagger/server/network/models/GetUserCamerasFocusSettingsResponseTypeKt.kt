/*
 * Maps the model focus-settings response to its network form; status is copied unchanged, present
 * settings go through toFocusSettingsStructType, and null stays null.
 */
@file:JvmName("GetUserCamerasFocusSettingsResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasFocusSettingsResponse

fun GetUserCamerasFocusSettingsResponse.toGetUserCamerasFocusSettingsResponseType(): GetUserCamerasFocusSettingsResponseType {
    return GetUserCamerasFocusSettingsResponseType(
        status = this.status,
        focusSettings = this.focusSettings?.toFocusSettingsStructType(),
    )
}
