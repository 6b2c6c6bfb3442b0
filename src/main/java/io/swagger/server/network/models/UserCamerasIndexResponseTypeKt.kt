/*
 * Builds the network-layer camera page from the server response, sending each paging count through
 * SafeUnbox.safe because the target fields are non-null Int.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasIndexResponse
import io.swagger.server.network.SafeUnbox

fun UserCamerasIndexResponse.toUserCamerasIndexResponseType(): UserCamerasIndexResponseType {
    return UserCamerasIndexResponseType(
        status = status,
        page = SafeUnbox.safe(page),
        perPage = SafeUnbox.safe(perPage),
        totalPages = SafeUnbox.safe(totalPages),
        totalCount = SafeUnbox.safe(totalCount),
        cameras = cameras?.map { it.toCameraType() }
    )
}
