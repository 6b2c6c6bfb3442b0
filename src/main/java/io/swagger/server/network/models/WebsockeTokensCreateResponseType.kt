/*
 * Carries a single optional token string for a token-create response.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class WebsockeTokensCreateResponseType(

    val token: String? = null
) : Serializable
