/*
 * Copies the x and y of a Coordinates value into a serializable PointType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.Coordinates
import java.io.Serializable

data class PointType(
    val x: Double? = null,
    val y: Double? = null
) : Serializable

fun Coordinates.toPointType() = PointType(x, y)
