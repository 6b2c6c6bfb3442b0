/*
 * Converts a LoginDataResponse into LoginDataResponseType, and a null data field stays null
 * instead of being converted.
 */
@file:JvmName("LoginDataResponseTypeKt")

package io.swagger.dmh.network.models

import io.swagger.dmh.model.LoginDataResponse

fun LoginDataResponse.toLoginDataResponseType() = LoginDataResponseType(
    this.data?.toLoginResponseType()
)
