/*
 * Gson wrapper holding a single device key under the JSON field data.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.model.key.DeviceKeyRemote

data class DeviceKeyData(

    @SerializedName("data")
    var data: DeviceKeyRemote
)
