/*
 * Gson model of one order as returned: contact details, address identifiers, a nested status and
 * its price lines. All fields default to null, so missing keys never fail parsing.
 */
package io.swagger.dmh.model.order

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.model.order.price.OrderPriceRemote
import io.swagger.dmh.model.order.status.OrderStatusRemote

data class OrderRemote(
    @SerializedName("id") val id: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("orpon_id") val orponId: Long? = null,
    @SerializedName("flat_number") val flatNumber: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("status") val status: OrderStatusRemote? = null,
    @SerializedName("price_items") val priceItemList: List<OrderPriceRemote>? = null
)
