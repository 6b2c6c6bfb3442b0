/*
 * Converts an EncodingCapsResolution into a serializable pair of resolution and maximum framerate,
 * converting each nested value.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EncodingCapsResolution
import java.io.Serializable

data class EncodingCapsResolutionType(
    val resolution: VideoResolutionType? = null,
    val maxFramerate: VideoFramerateType? = null
) : Serializable

/**
 * A null resolution or framerate stays null rather than being converted.
 */
fun EncodingCapsResolution.toEncodingCapsResolutionType() = EncodingCapsResolutionType(
    resolution = this.resolution?.toVideoResolutionType(),
    maxFramerate = this.maxFramerate?.toVideoFramerateType()
)
