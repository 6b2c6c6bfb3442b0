/*
 * Serializable holder for one motion detection region's day and night settings, two corner points
 * and an id, each defaulting to null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MotionDetectionRegionType(
    val daySensitivity: Int? = null,
    val dayObjectSize: Int? = null,
    val nightSensitivity: Int? = null,
    val nightObjectSize: Int? = null,
    val bottomLeft: PointType? = null,
    val topRight: PointType? = null,
    val id: Int? = null,
) : Serializable
