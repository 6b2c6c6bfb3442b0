/*
 * Converts a UserProfileUpdateResponse into a Serializable UserProfileUpdateResponseType that
 * holds its status and two integer fields.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserProfileUpdateResponse
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

data class UserProfileUpdateResponseType(
    val status: String? = null,
    val validFor: Int = 0,
    val retryAfter: Int = 0
) : Serializable

/**
 * SafeUnbox.safe produces the non-null Int values these fields require, while status is copied as
 * is and may be null.
 */
fun UserProfileUpdateResponse.toUserProfileUpdateResponseType(): UserProfileUpdateResponseType =
    UserProfileUpdateResponseType(
        status,
        SafeUnbox.safe(validFor),
        SafeUnbox.safe(retryAfter)
    )
