/*
 * Copies the token from a model WebsockeTokensCreateResponse into its network-layer counterpart
 * unchanged.
 */
@file:JvmName("WebsockeTokensCreateResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.WebsockeTokensCreateResponse

fun WebsockeTokensCreateResponse.toWebsockeTokensCreateResponseType(): WebsockeTokensCreateResponseType {
    return WebsockeTokensCreateResponseType(
        token = token
    )
}
