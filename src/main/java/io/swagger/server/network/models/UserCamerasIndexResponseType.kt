/*
 * Serializable network-layer snapshot of one page of a camera listing, holding the paging counts
 * and an optional list of cameras.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasIndexResponse
import java.io.Serializable

data class UserCamerasIndexResponseType(
    val status: UserCamerasIndexResponse.StatusEnum? = null,
    val page: Int,
    val perPage: Int,
    val totalPages: Int,
    val totalCount: Int,
    val cameras: List<CameraType>?
) : Serializable
