/*
 * Wraps one nullable FocusSettingsStruct, written under the JSON key focus_settings.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PutUserCamerasFocusSettingsBody(
    @SerializedName("focus_settings")
    var focusSettings: FocusSettingsStruct? = null
) : Serializable
