/*
 * Describes a region by two Coordinates corners, a color limited to three values, and an optional
 * preset name.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MotionRegion(
    @SerializedName("bottom_left")
    var bottomLeft: Coordinates? = null,
    @SerializedName("top_right")
    var topRight: Coordinates? = null,
    @SerializedName("color")
    var color: ColorEnum? = null,
    @SerializedName("preset_name")
    var presetName: String? = null
) : Serializable {
    /**
     * Colors travel as lowercase strings, and toString returns that string, so BLUE prints as
     * blue.
     */
    enum class ColorEnum(val value: String) {
        @SerializedName("green") GREEN("green"),
        @SerializedName("blue") BLUE("blue"),
        @SerializedName("yellow") YELLOW("yellow");

        override fun toString() = value

        /**
         * fromValue does an exact, case-sensitive lookup: fromValue("green") gives GREEN, while
         * "Green", an unknown string or null gives null.
         */
        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}
