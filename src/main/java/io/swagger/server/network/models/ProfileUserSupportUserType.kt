/*
 * Copies a support user's email, which may be null, from the model into a Serializable network
 * type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ProfileUserSupportUser
import java.io.Serializable

data class ProfileUserSupportUserType (

    val email: String? = null
): Serializable

fun ProfileUserSupportUser.toProfileUserSupportUserType(): ProfileUserSupportUserType {
    return ProfileUserSupportUserType(
        email = email
    )
}
