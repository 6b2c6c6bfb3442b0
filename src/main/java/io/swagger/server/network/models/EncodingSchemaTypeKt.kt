/*
 * Converts a server-model encoding schema into the network encoding schema type, field by field.
 */
@file:JvmName("EncodingSchemaTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EncodingSchema

/**
 * Scalar fields copy directly, while resolution and framerate convert only when present and
 * otherwise stay null; noise reduction comes from isAudioNoiseReduction.
 */
fun EncodingSchema.toEncodingSchemaType(): EncodingSchemaType {
    return EncodingSchemaType(
        audioVolume = audioVolume,
        audioBitrate = audioBitrate,
        videoBitrate = videoBitrate,
        videoProfile = videoProfile,
        videoQuality = videoQuality,
        videoGopSize = videoGopSize,
        videoResolution = videoResolution?.toVideoResolutionType(),
        audioSampleRate = audioSampleRate,
        videoBitrateMode = videoBitrateMode,
        audioNoiseReduction = isAudioNoiseReduction(),
        videoFramerate = videoFramerate?.toVideoFramerateType()
    )
}
