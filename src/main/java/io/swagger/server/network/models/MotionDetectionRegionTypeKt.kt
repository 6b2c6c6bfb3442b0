/*
 * Copies a MotionDetectionRegion field for field into the serializable MotionDetectionRegionType,
 * so Java callers reach it through the MotionDetectionRegionTypeKt class.
 */
@file:JvmName("MotionDetectionRegionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.MotionDetectionRegion

fun MotionDetectionRegion.toMotionDetectionRegionType(): MotionDetectionRegionType {
    return MotionDetectionRegionType(
        daySensitivity = daySensitivity,
        dayObjectSize = dayObjectSize,
        nightSensitivity = nightSensitivity,
        nightObjectSize = nightObjectSize,
        bottomLeft = this.bottomLeft?.toPointType(),
        topRight = this.topRight?.toPointType(),
        id = id,
    )
}
