/*
 * Mutable, Serializable pair of nullable x and y coordinates.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CoordinatesType(
    var x: Double?,
    var y: Double?
) : Serializable
