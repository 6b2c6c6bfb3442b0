/*
 * Gson wrapper for the order list object under the JSON "data" key.
 */
package io.swagger.dmh.model.order

import com.google.gson.annotations.SerializedName

data class OrderItemsDataRemote(
    @SerializedName("data") val data: OrderItemsRemote? = null
)
