/*
 * Serializable set of image capability groups. Each group is its own nullable struct, so a group
 * that is absent stays null rather than taking a default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsType (

        val focusSettings: ImageCapsFocusStructType?,
        val imageFlip: ImageCapsFlipStructType?,
        val nightMode: ImageCapsNightModeStructType?,
        val imageColor: ImageCapsImageColorStructType?,
        val privacyMask: ImageCapsPrivacyMaskStructType?,
        val whiteBalance: ImageCapsWhiteBalanceStructType?,
        val noiseReduction: ImageCapsNoiseReductionStructType?

) : Serializable {

}
