/*
 * Maps the JSON "items" array to a list of orders, or null if absent.
 */
package io.swagger.dmh.model.order

import com.google.gson.annotations.SerializedName

data class OrderItemsRemote(
    @SerializedName("items") val orderItemList: List<OrderRemote>? = null
)
