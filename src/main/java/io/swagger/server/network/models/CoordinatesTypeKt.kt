/*
 * Converts between the mutable Coordinates model and CoordinatesType in both directions, copying
 * nullable x and y unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.Coordinates

fun CoordinatesType.toCoordinates(): Coordinates {
    val coordinates = Coordinates()
    coordinates.x = x
    coordinates.y = y
    return coordinates
}

fun Coordinates.toCoordinatesType(): CoordinatesType {
    return CoordinatesType(
        x = this.x,
        y = this.y
    )
}
