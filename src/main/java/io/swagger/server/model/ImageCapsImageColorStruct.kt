/*
 * Groups the min and max ranges a device reports for hue, contrast, sharpness, brightness and
 * saturation, and any field missing from the JSON stays null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class ImageCapsImageColorStruct (
    @SerializedName("hue")
    val hue: ImageCapsRange? = null,
    @SerializedName("contrast")
    val contrast: ImageCapsRange? = null,
    @SerializedName("sharpness")
    val sharpness: ImageCapsRange? = null,
    @SerializedName("brightness")
    val brightness: ImageCapsRange? = null,
    @SerializedName("saturation")
    val saturation: ImageCapsRange? = null
)
