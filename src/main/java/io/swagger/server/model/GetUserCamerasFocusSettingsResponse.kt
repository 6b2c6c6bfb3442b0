/*
 * Gson fills this pair from the JSON keys "status" and "focus_settings"; an absent key leaves its
 * property null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class GetUserCamerasFocusSettingsResponse (
    @SerializedName("status")

    val status: kotlin.String? = null,
    @SerializedName("focus_settings")

    val focusSettings: FocusSettingsStruct? = null
    ) {
}
