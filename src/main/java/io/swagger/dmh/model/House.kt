/*
 * Gson model of a house with its region ids, UTC offset, address parts and flats. It is
 * Serializable, so each Flat in its list must be Serializable too, which Flat is.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class House(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("rf_id")
    val rfId: Int? = null,

    @SerializedName("mrf_id")
    val mrfId: Int? = null,

    @SerializedName("utc_offset")
    val utcOffset: Int? = null,

    @SerializedName("address_code")
    val addressCode: Long? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("building_number")
    val buildingNumber: String? = null,

    @SerializedName("flats")
    val flatList: List<Flat>? = null
) : Serializable
