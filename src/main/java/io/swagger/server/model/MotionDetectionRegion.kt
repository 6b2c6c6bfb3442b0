/*
 * Describes a region bounded by bottom_left and top_right Coordinates, with a nullable id. Day and
 * night sensitivity and object size are kept as separate nullable integers, so one period can be
 * set while the other stays null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MotionDetectionRegion(
    @SerializedName("day_sensitivity")
    var daySensitivity: Int? = null,
    @SerializedName("day_object_size")
    var dayObjectSize: Int? = null,
    @SerializedName("night_sensitivity")
    var nightSensitivity: Int? = null,
    @SerializedName("night_object_size")
    var nightObjectSize: Int? = null,
    @SerializedName("bottom_left")
    var bottomLeft: Coordinates? = null,
    @SerializedName("top_right")
    var topRight: Coordinates? = null,
    @SerializedName("id")
    var id: Int? = null
) : Serializable
