/*
 * Converts each of the five color ranges independently with toImageCapsRangeType; any absent range
 * stays null rather than failing the whole conversion.
 */
@file:JvmName("ImageCapsImageColorStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsImageColorStruct

fun ImageCapsImageColorStruct.toImageCapsImageColorStructType(): ImageCapsImageColorStructType =
    ImageCapsImageColorStructType(
        hue?.toImageCapsRangeType(),
        contrast?.toImageCapsRangeType(),
        sharpness?.toImageCapsRangeType(),
        brightness?.toImageCapsRangeType(),
        saturation?.toImageCapsRangeType()
    )
