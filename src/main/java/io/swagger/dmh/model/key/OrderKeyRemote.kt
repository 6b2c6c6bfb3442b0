package io.swagger.dmh.model.key

import com.google.gson.annotations.SerializedName

/** A key bought in an order; householdId is the id of the key in the manage API. */
data class OrderKeyRemote(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("household_id") val householdId: Long? = null
)

/** Body of POST api/v1/orders/{orderId}/rfids. */
data class PostOrderKeyItemsBodyRemote(@SerializedName("items") val items: List<KeyItem>) {
    data class KeyItem(
        @SerializedName("key_id") val keyId: String,
        @SerializedName("pin") val pin: String
    )
}

/** Response of POST api/v1/orders/{orderId}/rfids. */
data class KeyDataRemote(@SerializedName("data") val data: Data) {
    data class Data(@SerializedName("items") val keyItemList: List<OrderKeyRemote>)
}
