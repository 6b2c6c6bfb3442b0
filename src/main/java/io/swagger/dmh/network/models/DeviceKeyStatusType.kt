/*
 * Parcelable record of one device's key status: the device id plus an optional device type and
 * status, each decoded from its lowercase wire string by a nested enum.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceKeyStatusType (

    val deviceId: Long = 0,

    val deviceType: DeviceTypeEnum? = null,

    val status: StatusEnum? = null
): Parcelable {

    /**
    * Values: NOT_RECORDED,PENDING_LOADING,LOADED,PENDING_DELETING,NOT_SUPPORTED
    */
    enum class StatusEnum(val value: String) {

        NOT_RECORDED("not_recorded"),

        PENDING_LOADING("pending_loading"),

        LOADED("loaded"),

        PENDING_DELETING("pending_deleting"),

        NOT_SUPPORTED("not_supported");

        companion object {
            /**
             * Scans all the constants in turn. A null, unknown or differently cased string such as
             * "Loaded" gives null rather than an exception.
             */
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }

    /**
    * Values: VIDEOCAMERA,INTERCOM,BARRIER
    */
    enum class DeviceTypeEnum(val value: String) {

        VIDEOCAMERA("videocamera"),

        INTERCOM("intercom"),

        BARRIER("barrier");

        companion object {
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }

}
