/*
 * Holds a tariff plan's options as a Gson-mapped data class, with each property bound by
 * @SerializedName to a snake_case JSON key such as archive_minutes. The values are feature flags,
 * minute and count limits, a bitrate cap, a replication number and a style string, all nullable,
 * so an object may carry any subset.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and keys absent
 * from the JSON stay null; live is the only var and can change after parsing.
 */
data class TariffPlanOptionsStruct (

    @SerializedName("live")
    var live: Boolean? = null,

    @SerializedName("archive_minutes")
    val archiveMinutes: Int? = null,

    @SerializedName("alarms_minutes")
    val alarmsMinutes: Int? = null,

    @SerializedName("clips_count")
    val clipsCount: Int? = null,

    @SerializedName("clips_count_total")
    val clipsCountTotal: Int? = null,

    @SerializedName("share_count")
    val shareCount: Int? = null,

    @SerializedName("publish_enabled")
    val publishEnabled: Boolean? = null,

    @SerializedName("alarms_enabled")
    val alarmsEnabled: Boolean? = null,

    @SerializedName("smart_cdn_enabled")
    val smartCdnEnabled: Boolean? = null,

    @SerializedName("bookmark_minutes")
    val bookmarkMinutes: Int? = null,

    @SerializedName("ondemand_live_only")
    val ondemandLiveOnly: Boolean? = null,

    @SerializedName("is_published")
    val isPublished: Boolean? = null,

    @SerializedName("is_ondemand_live")
    val isOndemandLive: Boolean? = null,

    @SerializedName("camera_move_detection")
    val cameraMoveDetection: Boolean? = null,

    @SerializedName("license_plate_detection")
    val licensePlateDetection: Boolean? = null,

    @SerializedName("face_detection")
    val faceDetection: Boolean? = null,

    @SerializedName("people_counter")
    val peopleCounter: Boolean? = null,

    @SerializedName("low_traffic_mode")
    val lowTrafficMode: Boolean? = null,

    @SerializedName("low_traffic_style")
    val lowTrafficStyle: String? = null,

    @SerializedName("max_baked_file_minutes")
    val maxBakedFileMinutes: Int? = null,

    @SerializedName("max_bitrate")
    val maxBitrate: Int? = null,

    @SerializedName("replication")
    val replication: Int? = null
)
