/*
 * Converts motion regions both ways between MotionRegion and the serializable MotionRegionType,
 * mapping corners through the coordinate converters and color through its string value.
 */
@file:JvmName("MotionRegionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.MotionRegion

fun MotionRegionType.toMotionRegion(): MotionRegion {
    // Builds a default MotionRegion and sets its fields, so the labelled this points back at the
    // source region.
    return MotionRegion().apply {
        this.bottomLeft = this@toMotionRegion.bottomLeft?.toCoordinates()
        this.topRight = this@toMotionRegion.topRight?.toCoordinates()
        // Color crosses by its string value, for example GREEN becomes "green" before fromValue
        // resolves it.
        this.color = MotionRegion.ColorEnum.fromValue(this@toMotionRegion.color?.value)
        this.presetName = this@toMotionRegion.presetName
    }
}

fun MotionRegion.toMotionRegionType(): MotionRegionType {
    return MotionRegionType(
        bottomLeft = this.bottomLeft?.toCoordinatesType(),
        topRight = this.topRight?.toCoordinatesType(),
        color = MotionRegionType.ColorEnum.from(this.color?.value),
        presetName = this.presetName,
    )
}
