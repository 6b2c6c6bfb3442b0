/*
 * Gson wrapper that maps the JSON "data" object to key price items.
 */
package io.swagger.dmh.model.key.price

import com.google.gson.annotations.SerializedName

data class KeyPriceDataRemote(
    @SerializedName("data") val data: KeyPriceItemsRemote
)
