/*
 * Holds an order status's id, type and title as Gson reads them from JSON, all optional.
 */
package io.swagger.dmh.model.order.status

import com.google.gson.annotations.SerializedName

data class OrderStatusRemote(
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("title")
    val title: String? = null
)
