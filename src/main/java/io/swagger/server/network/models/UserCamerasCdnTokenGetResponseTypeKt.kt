/*
 * Copies status, cdnToken and utoken from the model response into the network response type,
 * unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasCdnTokenGetResponse

fun UserCamerasCdnTokenGetResponse.toUserCamerasCdnTokenGetResponseType(): UserCamerasCdnTokenGetResponseType =
    UserCamerasCdnTokenGetResponseType(status, cdnToken, utoken)
