/*
 * Gson model of a key's state on one device: the nested enums map the device_type and status
 * strings to constants, and a missing key leaves its property null.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName

/** State of a key on one device. */
data class DeviceKeyStatus(
    @SerializedName("device_id") val deviceId: Long? = null,
    @SerializedName("device_type") val deviceType: DeviceTypeEnum? = null,
    @SerializedName("status") val status: StatusEnum? = null
) {
    enum class DeviceTypeEnum(val value: String) {
        @SerializedName("videocamera") VIDEOCAMERA("videocamera"),
        @SerializedName("intercom") INTERCOM("intercom"),
        @SerializedName("barrier") BARRIER("barrier")
    }

    /**
     * These constants keep the default toString(), which gives the constant name such as LOADED,
     * not the wire string in value.
     */
    enum class StatusEnum(val value: String) {
        @SerializedName("not_recorded") NOT_RECORDED("not_recorded"),
        @SerializedName("pending_loading") PENDING_LOADING("pending_loading"),
        @SerializedName("loaded") LOADED("loaded"),
        @SerializedName("pending_deleting") PENDING_DELETING("pending_deleting"),
        @SerializedName("not_supported") NOT_SUPPORTED("not_supported")
    }
}
