/*
 * Aggregates four nested settings objects and a nullable list of host strings; any part missing
 * from the JSON stays null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Settings(
    @SerializedName("baker")
    var baker: SettingsBaker? = null,
    @SerializedName("screenshoter")
    var screenshoter: SettingsScreenshoter? = null,
    @SerializedName("streaming")
    var streaming: SettingsStreaming? = null,
    @SerializedName("ws")
    var ws: SettingsWs? = null,
    @SerializedName("hosts")
    var hosts: List<String>? = null
) : Serializable
