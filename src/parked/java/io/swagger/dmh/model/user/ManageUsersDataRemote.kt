package io.swagger.dmh.model.user

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.network.SafeUnbox
import io.swagger.dmh.network.models.UserType

data class ManageUsersDataRemote(
    @SerializedName("data")
    private var data: User?
) {

    fun toUserType(): UserType {
        // companyId comes from the user's id. Missing data leaves email and phone empty, and a
        // missing building leaves flatList null, not empty.
        return UserType(
            email = data?.email ?: "",
            companyId = SafeUnbox.unboxInt(data?.id),
            phoneNumber = data?.phone ?: "",
            flatList = data?.buildingList?.toFlatTypes()
        )
    }

    data class User(
        @SerializedName("id")
        var id: Int?,
        @SerializedName("email")
        var email: String?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("building")
        var buildingList: UserBuildingRemote?
    )
}
