/*
 * Holds a client's id, email and phone as Gson reads them from JSON, with every field optional.
 */
package io.swagger.dmh.model.order.client

import com.google.gson.annotations.SerializedName

data class ClientRemote(
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("phone")
    val phone: String? = null
)
