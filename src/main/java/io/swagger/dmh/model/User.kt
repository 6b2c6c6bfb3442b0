/*
 * Gson models for the tenants listing: User is one tenant with contact data and flats, UserSet one
 * user subgroup; both are Serializable and all fields are nullable.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("flats") val flats: List<Flat>? = null
) : Serializable

data class UserSet(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable
