package io.swagger.server.network.models

import java.io.Serializable

/**
 * The id and me fields are non-null and default to 0 and false; the name and email fields may be
 * null.
 */
data class UserCamerasPtzLockStatusGetResponseLockedByType(
        // User identifier
        val id: Int = 0,
        // Is user requesting himself
        val me: Boolean = false,
        // Locked user's email
        val email: String? = null,
        // Locked user's first name
        val firstName: String? = null,
        // Locked user's last name
        val lastName: String? = null
) : Serializable
