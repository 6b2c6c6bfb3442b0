/*
 * Preset name and title, both nullable and null when omitted from the JSON.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class PresetInfo (
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("title")
    val title: String? = null
) {

}
