/*
 * Supplies websocket tokens from the user API.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject
import unnamed.WebsocketTokenSource

/**
 * Requests tokens for the websocket connection.
 */
class WebsocketTokenRepository @Inject constructor(
    private val userApi: UserApiRepository
) : WebsocketTokenSource {

    /**
     * Each read of the property builds a new request stream, so each subscription asks the server
     * for a token.
     */
    override val token: Observable<String>
        get() = userApi.websockeTokensCreate().map(WebsocketTokenMapper.instance)
}
