/*
 * Hands modes over as strings with no enum check, and converts sensitivity only when present,
 * otherwise leaving it null.
 */
@file:JvmName("ImageCapsNightModeStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsNightModeStruct

fun ImageCapsNightModeStruct.toImageCapsNightModeStructType(): ImageCapsNightModeStructType =
    ImageCapsNightModeStructType(
        modes,
        sensitivity?.toImageCapsRangeType()
    )
