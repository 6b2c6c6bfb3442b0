/*
 * Copies the url and uid of a UserCamerasPushToTalkPostResponse into UserCamerasPushToTalkPostType
 * unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPushToTalkPostResponse

fun UserCamerasPushToTalkPostResponse.toUserCamerasPushToTalkPostType() = UserCamerasPushToTalkPostType(
    url = url,
    uid = uid
)
