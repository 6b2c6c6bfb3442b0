/*
 * Groups font_color and font_size as strings, a camera-name flag with its Coordinates position,
 * time flags with a date-format string and position, and a WatermarkSchemaLabels list; every
 * property is nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin keeps each isX name as the Java getter and derives setters such as setCameraNameEnabled,
 * setTimeEnabled and setTimeDayOfWeek.
 */
data class WatermarkSchema(
    @SerializedName("font_color")
    var fontColor: String? = null,
    @SerializedName("font_size")
    var fontSize: String? = null,
    @SerializedName("camera_name_enabled")
    var isCameraNameEnabled: Boolean? = null,
    @SerializedName("camera_name_position")
    var cameraNamePosition: Coordinates? = null,
    @SerializedName("time_enabled")
    var isTimeEnabled: Boolean? = null,
    @SerializedName("time_day_of_week")
    var isTimeDayOfWeek: Boolean? = null,
    @SerializedName("time_date_format")
    var timeDateFormat: String? = null,
    @SerializedName("time_position")
    var timePosition: Coordinates? = null,
    @SerializedName("labels")
    var labels: List<WatermarkSchemaLabels>? = null
) : Serializable
