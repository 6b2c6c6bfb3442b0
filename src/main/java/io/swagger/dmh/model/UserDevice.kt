/*
 * Maps one device entry from snake_case JSON through Gson, including a list of DeviceKeyRemote
 * entries under inter_codes and a nested VideoData object. Unlike RawDevice, the id here is a
 * String.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.model.key.DeviceKeyRemote

/**
 * Every property is private, so other Kotlin code cannot read it directly. Gson still reaches the
 * fields by reflection, and the generated equals, hashCode and toString still use them. Null
 * defaults on all parameters give Kotlin a no-argument constructor.
 */
data class UserDevice(
    @SerializedName(value = "description") private val description: String? = null,
    @SerializedName(value = "device_type") private val deviceType: String? = null,
    @SerializedName(value = "entrance") private val entrance: Int? = null,
    @SerializedName(value = "have_video") private val haveVideo: Boolean? = null,
    @SerializedName(value = "id") private val id: String? = null,
    @SerializedName(value = "inter_codes") private val interCodes: List<DeviceKeyRemote>? = null,
    @SerializedName(value = "is_active") private val isActive: Boolean? = null,
    @SerializedName(value = "is_favorite") private val isFavorite: Boolean? = null,
    @SerializedName(value = "model") private val model: String? = null,
    @SerializedName(value = "name_by_company") private val nameByCompany: String? = null,
    @SerializedName(value = "name_by_user") private val nameByUser: String? = null,
    @SerializedName(value = "serial_number") private val serialNumber: String? = null,
    @SerializedName(value = "version") private val version: String? = null,
    @SerializedName(value = "video_data") private val videoData: VideoData? = null
)
