/*
 * Gson request body for posting a user with type, phone_number, an optional email, and buildings
 * in the UserBuildingRemote shape.
 */
package io.swagger.dmh.model.user

import com.google.gson.annotations.SerializedName

data class PostManageUsersBodyRemote(
    @SerializedName("type")
    val type: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("buildings")
    val buildingList: List<UserBuildingRemote>
)
