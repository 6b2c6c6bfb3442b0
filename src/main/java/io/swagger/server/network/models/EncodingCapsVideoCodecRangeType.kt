/*
 * Copies the min and max bounds of an EncodingCapsVideoCodecRange into a serializable range type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EncodingCapsVideoCodecRange
import java.io.Serializable

data class EncodingCapsVideoCodecRangeType(
    val min: Int? = null,
    val max: Int? = null
) : Serializable

/**
 * Neither bound is checked or reordered.
 */
fun EncodingCapsVideoCodecRange.toEncodingCapsVideoCodecRangeType() = EncodingCapsVideoCodecRangeType(
    min = this.min,
    max = this.max
)
