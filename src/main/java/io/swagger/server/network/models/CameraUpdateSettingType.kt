/*
 * Immutable, serializable record of one camera's update settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * No field has a default, so callers must pass all six values, with null allowed.
 */
data class CameraUpdateSettingType constructor(
        val vendor: String?,
        val autoUpdate: Boolean?,
        val cameraUid: String?,
        val updateAvailable: Boolean?,
        val updateAt: String?,
        val forceUpdateAt: String?
): Serializable
