/*
 * Eight nullable client-description strings under snake_case keys; screen_resolution and
 * screen_dpi are strings here, not numbers, so callers format them. With Gson's default settings,
 * unset properties are omitted on write.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserSessionsUpdateParams(
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("locale")
    var locale: String? = null,
    @SerializedName("screen_resolution")
    var screenResolution: String? = null,
    @SerializedName("screen_dpi")
    var screenDpi: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("os_version")
    var osVersion: String? = null,
    @SerializedName("app_version")
    var appVersion: String? = null,
    @SerializedName("device_model")
    var deviceModel: String? = null
) : Serializable
