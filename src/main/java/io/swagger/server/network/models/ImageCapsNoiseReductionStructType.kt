/*
 * Serializable noise-reduction capabilities: plain mode strings and an optional level range.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsNoiseReductionStructType(

    val modes: List<String>?,

    val level: ImageCapsRangeType?
) : Serializable
