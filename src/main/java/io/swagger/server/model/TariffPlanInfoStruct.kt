/*
 * Nullable data holder for the JSON keys used_since, used_till, first and trial; a key missing
 * from the input leaves its property null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TariffPlanInfoStruct(
    @SerializedName("used_since")
    var usedSince: Double? = null,
    @SerializedName("used_till")
    var usedTill: Double? = null,
    @SerializedName("first")
    var first: Boolean? = null,
    @SerializedName("trial")
    var trial: Boolean? = null
) : Serializable
