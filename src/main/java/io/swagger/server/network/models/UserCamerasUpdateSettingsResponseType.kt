/*
 * Serializable settings-update result: a nullable StatusEnum and an optional list of
 * CameraUpdateSettingType entries.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasUpdateSettingsResponseType(
    val status: StatusEnum? = null,
    val cameraUpdateSettings: List<CameraUpdateSettingType>? = null,
) : Serializable
