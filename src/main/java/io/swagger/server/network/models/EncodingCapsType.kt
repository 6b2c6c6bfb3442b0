/*
 * Builds a serializable EncodingCapsType from EncodingCaps by converting each resolution and video
 * codec entry with its own converter.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EncodingCaps
import java.io.Serializable

data class EncodingCapsType(
    val resolutions: List<EncodingCapsResolutionType>? = emptyList(),
    val videoCodecs: List<EncodingCapsVideoCodecType>? = emptyList()
) : Serializable

/**
 * A null source list becomes an empty list, so the converted lists are never null.
 */
fun EncodingCaps.toEncodingCapsType() = EncodingCapsType(
    resolutions = this.resolutions?.map { it.toEncodingCapsResolutionType() } ?: emptyList(),
    videoCodecs = this.videoCodecs?.map { it.toEncodingCapsVideoCodecType() } ?: emptyList()
)
