/*
 * Holds the JSON "items" array of key prices, which may be null.
 */
package io.swagger.dmh.model.key.price

import com.google.gson.annotations.SerializedName

data class KeyPriceItemsRemote(
    @SerializedName("items") val items: List<KeyPriceRemote>?
)
