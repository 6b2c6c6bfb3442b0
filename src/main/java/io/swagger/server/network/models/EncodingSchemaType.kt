package io.swagger.server.network.models

import java.io.Serializable

/**
 * Encoding schema
 */
data class EncodingSchemaType (
    /* Audio volume */
    val audioVolume: Int? = null,
    /* Audio bitrate */
    val audioBitrate: Int? = null,
    /* Video bitrate */
    var videoBitrate: Int? = null,
    /* Video profile */
    val videoProfile: String? = null,
    /* Video quality */
    val videoQuality: String? = null,
    /* Video group of pictures size (frames between keyframes) */
    val videoGopSize: Int? = null,
    /* Video resolution */
    var videoResolution: VideoResolutionType? = null,
    /* Audio sample rate */
    val audioSampleRate: Int? = null,
    /* Video bitrate mode */
    val videoBitrateMode: String? = null,
    /* Audio noise reduction */
    val audioNoiseReduction: Boolean? = null,
    /* Video framerate */
    var videoFramerate: VideoFramerateType? = null
) : Serializable
