package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Object tracker settings of a camera: mode, pan and tilt ranges, and the reset delay.
 */
data class CamerasObjectTrackerSettingsResponse(
    @SerializedName("settings")
    var settings: Settings? = null
) : Serializable {

    data class Settings(
        @SerializedName("mode")
        var mode: String? = null,
        @SerializedName("pan")
        var pan: Range? = null,
        @SerializedName("tilt")
        var tilt: Range? = null,
        @SerializedName("reset_delay")
        var resetDelay: Int? = null
    ) : Serializable

    data class Range(
        @SerializedName("min")
        var min: Double? = null,
        @SerializedName("max")
        var max: Double? = null
    ) : Serializable
}
