/*
 * Holds the image flip style as a raw nullable string with no default.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class ImageSettingsStruct (
    @SerializedName("flip_style")
    val flipStyle: String?
) {

}
