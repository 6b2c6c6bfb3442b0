/*
 * Maps each mode by its string through valueOf, which throws IllegalArgumentException on an
 * unknown string, and converts the gain ranges.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageCapsWhiteBalanceStruct

fun ImageCapsWhiteBalanceStruct.toImageCapsWhiteBalanceStructType() = ImageCapsWhiteBalanceStructType(
    modes?.map { ImageCapsWhiteBalanceStructType.ModesEnumType.valueOf(it.value) },
    gainRed?.toImageCapsRangeType(),
    gainBlue?.toImageCapsRangeType()
)
