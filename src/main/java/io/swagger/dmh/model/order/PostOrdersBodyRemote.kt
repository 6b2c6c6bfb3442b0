/*
 * Gson request body for creating an order. Unlike the response models, only email and phone may be
 * null.
 */
package io.swagger.dmh.model.order

import com.google.gson.annotations.SerializedName

data class PostOrdersBodyRemote(
    @SerializedName("mrf_id") val mrfId: Int,
    @SerializedName("rf_id") val rfId: Int,
    @SerializedName("orpon_id") val orponId: Long,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("city") val city: String,
    @SerializedName("address") val address: String,
    @SerializedName("numbering") val numbering: String,
    @SerializedName("flat_number") val flatNumber: String,
    @SerializedName("utc_offset") val utcOffset: Int,
    @SerializedName("price_items") val priceItemList: List<PriceItem>
) {

    /**
     * Private fields allow construction only; Gson still serializes them through reflection.
     */
    data class PriceItem(
        @SerializedName("price_id") private val priceId: Long,
        @SerializedName("quantity") private val quantity: Int,
    )
}
