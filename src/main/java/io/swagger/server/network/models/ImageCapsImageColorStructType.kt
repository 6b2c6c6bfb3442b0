/*
 * Serializable set of five optional ranges, one per color adjustment, each possibly null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsImageColorStructType(

    val hue: ImageCapsRangeType?,

    val contrast: ImageCapsRangeType?,

    val sharpness: ImageCapsRangeType?,

    val brightness: ImageCapsRangeType?,

    val saturation: ImageCapsRangeType?
) : Serializable
