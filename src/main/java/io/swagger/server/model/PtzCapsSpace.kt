/*
 * Holds one PtzCapsRange each for pan, tilt and zoom. An axis missing from the JSON stays null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PtzCapsSpace(
    @SerializedName("pan")
    var pan: PtzCapsRange? = null,
    @SerializedName("tilt")
    var tilt: PtzCapsRange? = null,
    @SerializedName("zoom")
    var zoom: PtzCapsRange? = null
) : Serializable
