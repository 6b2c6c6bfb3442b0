package io.swagger.server.network.models.body

import io.swagger.server.model.UserProfileUpdateParams
import java.io.Serializable

/**
 * Profile changes; a field left null is not changed.
 */
data class UserProfileUpdateParamsType(
    var firstName: String? = null,
    var lastName: String? = null,
    var utcOffset: Int? = null
) : Serializable

fun UserProfileUpdateParamsType.toUserProfileUpdateParams() = UserProfileUpdateParams(firstName, lastName, utcOffset)
