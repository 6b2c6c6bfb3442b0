/*
 * Gson model of one key price entry. Every field is nullable and defaults to null, so a missing
 * JSON key leaves it null.
 */
package io.swagger.dmh.model.key.price

import com.google.gson.annotations.SerializedName

data class KeyPriceRemote(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("value") val value: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("mrf_id") val mrfId: Int? = null,
    @SerializedName("rf_id") val rfId: Int? = null
)
