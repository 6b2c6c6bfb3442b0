/*
 * Holds an encoding schema's video bitrate, resolution and framerate, built from a server-model
 * schema.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class EncodingSchemaUpdateParamsType (
    val videoBitrate: Int? = null,
    val videoResolution: VideoResolutionType? = null,
    val videoFramerate: VideoFramerateType? = null
) : Serializable

/**
 * Other schema fields are dropped, and an absent resolution or framerate stays null.
 */
fun io.swagger.server.model.EncodingSchema.toEncodingSchemaUpdateParamsType() = EncodingSchemaUpdateParamsType(
    videoBitrate = videoBitrate,
    videoResolution = videoResolution?.toVideoResolutionType(),
    videoFramerate = videoFramerate?.toVideoFramerateType()
)
