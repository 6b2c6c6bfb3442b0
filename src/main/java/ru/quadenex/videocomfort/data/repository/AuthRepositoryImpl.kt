/*
 * Logs a user in and refreshes tokens through the manage API, saving the results to local stores
 * as side effects. Login maps the response to a LoginResult and saves the account, session id and
 * token; refresh writes both new tokens, then returns them as read back from storage.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Single
import io.swagger.dmh.model.token.RefreshTokenRemote
import io.swagger.dmh.network.models.LoginDataResponseType
import io.swagger.dmh.network.models.body.ClientInfoType
import io.swagger.dmh.network.models.body.LoginRequestType
import io.swagger.dmh.network.repository.ManageApiRepository
import io.swagger.server.model.AccessToken
import io.swagger.server.network.repository.UserApiRepository

import javax.inject.Inject

import unnamed.AppSettings
import unnamed.AuthRepository
import unnamed.Consumer
import unnamed.Function
import unnamed.LoginResult
import unnamed.ServerConfig

class AuthRepositoryImpl @Inject constructor(
    private val manageApiRepository: ManageApiRepository,
    repository: UserApiRepository,
    private val loginStore: ServerConfig,
    private val tokenStorage: AppSettings,
) : AuthRepository {

    /**
     * Storage is written only on success; a failed request leaves the stored account and tokens
     * unchanged.
     */
    override fun login(
        login: String,
        password: String,
        buildNumber: Int?,
        aos: String?,
        ios: String?,
        ars: String?,
        appType: String?,
        appVersion: String?,
    ): Single<LoginResult> {
        val request = LoginRequestType().apply {
            this.login = login
            this.password = password
            this.clientInfo = ClientInfoType().apply {
                this.buildNumber = buildNumber.toString()
                deviceId = aos
                deviceModel = ios
                deviceVendorId = ars
                os = appType
                osVersion = appVersion
            }
        }

        // Map the response and, on success, store the credentials, session id and token
        return manageApiRepository.login(request)
            .map(LoginResponseMapper)
            .doOnSuccess(Consumer<LoginResult> { result ->
                loginStore.saveAccount(login, password)
                // A null session id reaches storage; SessionTokenStorage writes it as 0.
                tokenStorage.setSessionId(result.sessionId)
                tokenStorage.setVcToken(result.token)
            })
    }

    /**
     * The doOnSuccess step must run before the map, since the map reads the tokens back from
     * storage rather than from the response.
     */
    override fun refreshTokens(): Single<AccessToken> {
        // Store the refreshed tokens, then build the access token from the stored values
        return manageApiRepository.refreshToken()
            .doOnSuccess(Consumer<RefreshTokenRemote?> { response ->
                tokenStorage.setDmhToken(response?.keyToken?.accessToken)
                tokenStorage.setVcToken(response?.vcToken?.accessToken)
            })
            .map(Function<RefreshTokenRemote?, AccessToken> {
                // A token missing from the response was stored as null above, so error throws
                // IllegalStateException here and the Single fails; the other token stays stored.
                val dmhToken = tokenStorage.getDmhToken() ?: error(message = "Dmh access token is null!")
                val vcToken = tokenStorage.getVcToken() ?: error(message = "Vc access token is null!")
                AccessToken(dmhToken, vcToken)
            })
    }

    private object LoginResponseMapper : Function<LoginDataResponseType, LoginResult> {

        override fun apply(t: LoginDataResponseType): LoginResult {

            val token = t.data?.auth?.token
            // A missing token becomes an empty string, so LoginResult always gets a non-null
            // token; a missing session id stays null.
            return LoginResult(token ?: "", t.data?.auth?.sessionId)
        }

    }

}
