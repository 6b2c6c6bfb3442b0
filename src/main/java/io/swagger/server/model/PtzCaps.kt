/*
 * Groups two PtzCapsSpace descriptions under the keys continuous and absolute; either may be null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PtzCaps(
    @SerializedName("continuous")
    var continuous: PtzCapsSpace? = null,
    @SerializedName("absolute")
    var absolute: PtzCapsSpace? = null
) : Serializable
