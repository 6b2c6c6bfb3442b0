/*
 * lat and lng arrive as strings, not numbers, so parse them before any arithmetic.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraLocation(
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lng")
    var lng: String? = null
) : Serializable
