/*
 * Wraps the owner of a shared camera; owner is null when the key is missing.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CameraIndexShare(
    @SerializedName("owner")
    var owner: CameraShareUser? = null
) : Serializable
