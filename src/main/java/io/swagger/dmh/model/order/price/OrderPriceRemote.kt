/*
 * Describes one priced order line: a quantity, its category, and the list read from the rfids key.
 */
package io.swagger.dmh.model.order.price

import com.google.gson.annotations.SerializedName

import io.swagger.dmh.model.key.OrderKeyRemote

data class OrderPriceRemote(
    @field:SerializedName("quantity")
    val quantity: Int? = null,

    @field:SerializedName("category")
    val category: OrderCategoryRemote? = null,

    @field:SerializedName("rfids")
    val keyList: List<OrderKeyRemote>? = null
)
