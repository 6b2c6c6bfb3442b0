/*
 * Hands modes over as given without enum validation, and converts level only when non-null,
 * otherwise leaving it null.
 */
@file:JvmName("ImageCapsNoiseReductionStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsNoiseReductionStruct

fun ImageCapsNoiseReductionStruct.toImageCapsNoiseReductionStructType(): ImageCapsNoiseReductionStructType =
    ImageCapsNoiseReductionStructType(
        modes, level?.toImageCapsRangeType()
    )
