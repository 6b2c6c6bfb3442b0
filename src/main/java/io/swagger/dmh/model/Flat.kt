/*
 * Gson model of one flat in a house; every field is nullable, so a missing JSON key leaves it
 * null.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Flat(

    @SerializedName("entrance")
    val entrance: Int? = null,

    @SerializedName("house_id")
    val houseId: Int? = null,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("number")
    val number: Int? = null,

    @SerializedName("floor")
    val floor: Int? = null
) : Serializable
