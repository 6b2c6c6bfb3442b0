/*
 * Copies a VideoFramerate's numerator and denominator unchanged into a Serializable data class,
 * keeping the rate as a fraction without dividing.
 */
package io.swagger.server.network.models

import io.swagger.server.model.VideoFramerate
import java.io.Serializable

data class VideoFramerateType (
    val numerator: Int? = null,
    val denominator: Int? = null
) : Serializable

fun VideoFramerate.toVideoFramerateType() =
        VideoFramerateType(
                numerator,
                denominator
        )
