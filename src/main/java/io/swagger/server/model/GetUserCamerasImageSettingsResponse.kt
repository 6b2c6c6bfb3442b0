/*
 * Wraps a status string with an ImageSettingsStruct under image_settings. Each is null when its
 * key is missing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUserCamerasImageSettingsResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("image_settings")
    var imageSettings: ImageSettingsStruct? = null
) : Serializable
