/*
 * Serializable night-mode capabilities: plain mode strings and an optional sensitivity range.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsNightModeStructType(
    val modes: List<String>?,
    val sensitivity: ImageCapsRangeType?
) : Serializable
