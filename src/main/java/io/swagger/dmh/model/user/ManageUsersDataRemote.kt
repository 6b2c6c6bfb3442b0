/*
 * Holds the Gson-parsed user under the "data" key and turns it into a UserType, using
 * UserBuildingRemote.toFlatTypes to flatten the user's building into flats.
 */
package io.swagger.dmh.model.user

import com.google.gson.annotations.SerializedName
import io.swagger.dmh.network.SafeUnbox
import io.swagger.dmh.network.models.UserType

data class ManageUsersDataRemote(
    @SerializedName("data")
    private var data: User?
) {

    fun toUserType(): UserType {
        // Missing data leaves email and phone empty, and a missing building leaves flats null, not
        // empty.
        return UserType(
            email = data?.email ?: "",
            id = SafeUnbox.unboxInt(data?.id),
            phone = data?.phone ?: "",
            flats = data?.buildingList?.toFlatTypes()
        )
    }

    /**
     * The "building" JSON key holds a single building object, not a list, even though the field is
     * called buildingList.
     */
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
