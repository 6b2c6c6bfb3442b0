/*
 * Maps the model image-settings response to its network form; status is copied unchanged, present
 * settings go through toImageSettingsStructType, and null stays null.
 */
@file:JvmName("GetUserCamerasImageSettingsResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasImageSettingsResponse

fun GetUserCamerasImageSettingsResponse.toGetUserCamerasImageSettingsResponseType(): GetUserCamerasImageSettingsResponseType {
    return GetUserCamerasImageSettingsResponseType(
        status = this.status,
        imageSettings = this.imageSettings?.toImageSettingsStructType(),
    )
}
