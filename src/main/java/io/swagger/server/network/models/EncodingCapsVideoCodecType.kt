/*
 * Converts an EncodingCapsVideoCodec into a serializable EncodingCapsVideoCodecType: codec,
 * profiles, resolutions and bitrate modes pass through unchanged, while bitrate and GOP size
 * become range types.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EncodingCapsResolution
import io.swagger.server.model.EncodingCapsVideoCodec
import java.io.Serializable

data class EncodingCapsVideoCodecType(
    val codec: EncodingCapsVideoCodec.CodecEnum? = null,
    val profiles: List<EncodingCapsVideoCodec.ProfilesEnum>? = null,
    val resolutions: List<EncodingCapsResolution>? = null,
    val bitrateModes: List<EncodingCapsVideoCodec.BitrateModesEnum>? = null,
    val bitrate: EncodingCapsVideoCodecRangeType? = null,
    val gopSize: EncodingCapsVideoCodecRangeType? = null
) : Serializable

/**
 * A null bitrate or gopSize stays null rather than being converted.
 */
fun EncodingCapsVideoCodec.toEncodingCapsVideoCodecType() = EncodingCapsVideoCodecType(
    codec = this.codec,
    profiles = this.profiles,
    resolutions = this.resolutions,
    bitrateModes = this.bitrateModes,
    bitrate = this.bitrate?.toEncodingCapsVideoCodecRangeType(),
    gopSize = this.gopSize?.toEncodingCapsVideoCodecRangeType()
)
