/*
 * Converts the generated shares response, mapping each UserShare through toUserShareType and
 * turning a null list into an empty one.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasUserSharesGetResponse

fun UserCamerasUserSharesGetResponse.toUserCamerasUserSharesGetResponseType() = UserCamerasUserSharesGetResponseType(
    status = status,
    userShares = userShares?.map { UserShare -> UserShare.toUserShareType() } ?: emptyList()
)
