/*
 * Maps one order category's JSON object through Gson, renaming the snake-case keys mrf_id and
 * rf_id.
 */
package io.swagger.dmh.model.order.price

import com.google.gson.annotations.SerializedName

/**
 * Every property may be null.
 */
data class OrderCategoryRemote(
    @field:SerializedName("id")
    val id: Long? = null,

    @field:SerializedName("value")
    val value: Int? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("mrf_id")
    val mrfId: Int? = null,

    @field:SerializedName("rf_id")
    val rfId: Int? = null
)
