/*
 * Serializable share list with status; userShares defaults to empty rather than null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasUserSharesGetResponseType(
    val status: String? = null,
    val userShares: List<UserShareType> = emptyList(),
) : Serializable
