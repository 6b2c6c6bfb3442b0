/*
 * Builds the server invite model from the body type by copying its single email field, nulls
 * included.
 */
@file:JvmName("UserCamerasInvitesCreateParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasInvitesCreateParams

fun UserCamerasInvitesCreateParamsType.toUserCamerasInvitesCreateParams(): UserCamerasInvitesCreateParams {
    val model = UserCamerasInvitesCreateParams()
    model.email = email
    return model
}
