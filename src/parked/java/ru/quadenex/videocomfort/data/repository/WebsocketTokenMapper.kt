package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.WebsockeTokensCreateResponseType
import unnamed.r9

internal class WebsocketTokenMapper : r9<WebsockeTokensCreateResponseType, String> {
    override fun apply(response: WebsockeTokensCreateResponseType): String? = response.token

    companion object {
        val instance = WebsocketTokenMapper()
    }
}
