/*
 * Holds integer min and max bounds, each null when absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class ImageCapsRange (
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null
)
