/*
 * Network response for PTZ lock status: a status string, the optional lock holder and lockedAt as
 * a Joda DateTime.
 */
package io.swagger.server.network.models

import java.io.Serializable

import org.joda.time.DateTime

data class UserCamerasPtzLockStatusGetResponseType(
        val status: String? = null,
        val lockedBy: UserCamerasPtzLockStatusGetResponseLockedByType? = null,
        val lockedAt: DateTime? = null
) : Serializable
