/*
 * Holds an optional name, URL, camera group id and UTC offset, each null by default, under the
 * snake_case JSON keys that Gson reads and writes.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the property cameraGroupUid to the key camera_group_id.
 */
data class UserRoseCamerasPostParams(
    /* Name */
    @SerializedName("name")
    val name: String? = null,

    /* Url */
    @SerializedName("url")
    val url: String? = null,

    /* Camera group id */
    @SerializedName("camera_group_id")
    val cameraGroupUid: Int? = null,

    /* UTC offset */
    @SerializedName("utc_offset")
    val utcOffset: Int? = null
    )
