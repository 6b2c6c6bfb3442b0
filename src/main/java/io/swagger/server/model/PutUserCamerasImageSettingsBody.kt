/*
 * Wraps one nullable ImageSettingsStruct under image_settings, the key its GET response also uses.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PutUserCamerasImageSettingsBody(
    @SerializedName("image_settings")
    var imageSettings: ImageSettingsStruct? = null
) : Serializable
