/*
 * Copies a generated UserCamerasPublicationGetResponse into UserCamerasPublicationGetResponseType
 * field by field, reading both flags through their is-prefixed getters.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPublicationGetResponse

fun UserCamerasPublicationGetResponse.toUserCamerasPublicationGetResponseType() = UserCamerasPublicationGetResponseType(
    status = status,
    publicToken = publicToken,
    shortLink = shortLink,
    isPublished = isIsPublished(),
    publicIndex = isPublicIndex()
)
