/*
 * Pulls the token string out of a websocket token create response; one shared instance is reused.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.WebsockeTokensCreateResponseType
import io.reactivex.functions.Function

internal class WebsocketTokenMapper : Function<WebsockeTokensCreateResponseType, String> {
    /**
     * In RxJava 2, a null token returned from map ends the stream with a NullPointerException.
     */
    override fun apply(response: WebsockeTokensCreateResponseType): String? = response.token

    companion object {
        val instance = WebsocketTokenMapper()
    }
}
