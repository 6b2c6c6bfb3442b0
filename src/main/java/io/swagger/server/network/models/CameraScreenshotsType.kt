package io.swagger.server.network.models

import io.swagger.server.model.CameraScreenshots
import java.io.Serializable

/**
 * Screenshot URL templates of a camera (plain, smart and precise).
 */
data class CameraScreenshotsType(
    val urlTemplate: String? = null,
    val smartUrlTemplate: String? = null,
    val preciseUrlTemplate: String? = null
) : Serializable

fun CameraScreenshots.toCameraScreenshotsType() =
    CameraScreenshotsType(urlTemplate, smartUrlTemplate, preciseUrlTemplate)
