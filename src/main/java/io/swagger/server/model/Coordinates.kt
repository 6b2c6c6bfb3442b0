/*
 * Pairs two nullable Doubles, x and y. The line and region models in this package reuse it for
 * endpoints and corners.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinates(
    @SerializedName("x")
    var x: Double? = null,
    @SerializedName("y")
    var y: Double? = null
) : Serializable
