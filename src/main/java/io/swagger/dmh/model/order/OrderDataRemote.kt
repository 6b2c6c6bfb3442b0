/*
 * Gson wrapper for a single order under the JSON "data" key.
 */
package io.swagger.dmh.model.order

import com.google.gson.annotations.SerializedName

data class OrderDataRemote(
    @SerializedName("data") val data: OrderRemote? = null
)
