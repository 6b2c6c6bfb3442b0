/*
 * Maps LoginResponseAuth to LoginResponseAuthType by passing token and sessionId through
 * unchanged, in constructor order.
 */
@file:JvmName("LoginResponseAuthTypeKt")

package io.swagger.dmh.network.models

import io.swagger.dmh.model.LoginResponseAuth

fun LoginResponseAuth.toLoginResponseAuthType() = LoginResponseAuthType(
    this.token,
    this.sessionId
)
