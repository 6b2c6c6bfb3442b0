/*
 * Copies a VideoResolution's width and height unchanged into a Serializable data class, where
 * either may be null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.VideoResolution
import java.io.Serializable

data class VideoResolutionType (
    val width: Int? = null,
    val height: Int? = null
) : Serializable

fun VideoResolution.toVideoResolutionType() =
        VideoResolutionType(
                width,
                height
        )
