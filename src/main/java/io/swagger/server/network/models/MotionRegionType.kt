/*
 * Serializable motion region with two corners, an optional color and a mutable preset name, whose
 * nested enum ties each color to a lowercase string.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MotionRegionType(
    val bottomLeft: CoordinatesType? = null,
    val topRight: CoordinatesType? = null,
    val color: ColorEnum? = null,
    var presetName: String? = null,
) : Serializable {

    enum class ColorEnum(val value: String) {
        GREEN("green"),
        BLUE("blue"),
        YELLOW("yellow");
        companion object {
            /**
             * Matches the string exactly, so "Green", an unknown string or null all give null.
             */
            fun from(search: String?): ColorEnum? {
                return values().find { it.value == search }
            }
        }
    }
}
