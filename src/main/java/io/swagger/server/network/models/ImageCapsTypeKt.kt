/*
 * Builds an ImageCapsType from ImageCaps by converting each capability group that is present with
 * its own extension and passing null for any that are missing.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ImageCaps

/**
 * Arguments are positional, so their order must match the ImageCapsType constructor.
 */
fun ImageCaps.toImageCapsType() = ImageCapsType(
    focusSettings?.toImageCapsFocusStructType(),
    imageFlip?.toImageCapsType(),
    nightMode?.toImageCapsNightModeStructType(),
    imageColor?.toImageCapsImageColorStructType(),
    privacyMask?.toImageCapsPrivacyMaskStructType(),
    whiteBalance?.toImageCapsWhiteBalanceStructType(),
    noiseReduction?.toImageCapsNoiseReductionStructType()
)
