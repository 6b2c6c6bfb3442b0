/*
 * Converts a LoginResponse to a LoginResponseType; a null auth stays null.
 */
@file:JvmName("LoginResponseTypeKt")

package io.swagger.dmh.network.models

import io.swagger.dmh.model.LoginResponse

fun LoginResponse.toLoginResponseType() = LoginResponseType(
    auth = auth?.toLoginResponseAuthType()
)
