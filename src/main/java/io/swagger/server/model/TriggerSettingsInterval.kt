/*
 * Holds begin and end as nullable Doubles; the class imposes no ordering between the two.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriggerSettingsInterval(
    @SerializedName("begin")
    var begin: Double? = null,
    @SerializedName("end")
    var end: Double? = null
) : Serializable
