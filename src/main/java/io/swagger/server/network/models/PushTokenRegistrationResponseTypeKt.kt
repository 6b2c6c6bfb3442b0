/*
 * Copies the model's status into a new PushTokenRegistrationResponseType, keeping null as null.
 */
@file:JvmName("PushTokenRegistrationResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.PushTokenRegistrationResponse

fun PushTokenRegistrationResponse.toPushTokenRegistrationResponseType() = PushTokenRegistrationResponseType(
    status = this.status,
)
