/*
 * Gson wrapper for a device key list; data stays null when absent.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.model.key.DeviceKeyRemote

data class DeviceKeys(

    @SerializedName("data")
    val data: List<DeviceKeyRemote>? = null
)
