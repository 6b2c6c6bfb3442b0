package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName

/** Response of GET v1/manage/tenants. */
data class InlineResponse2001(
    @SerializedName("users") val users: List<User>? = null,
    @SerializedName("user_houses") val userHouses: List<House>? = null,
    @SerializedName("user_subgroups") val userSubgroups: List<UserSet>? = null
)

/** Response of GET v1/manage/houses/{houseID}/devices. */
data class InlineResponse2002(@SerializedName("devices") val devices: List<RawDevice>? = null)
