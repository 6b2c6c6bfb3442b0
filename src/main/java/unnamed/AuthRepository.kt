package unnamed

import io.reactivex.Single
import io.swagger.server.model.AccessToken

/**
 * Sign-in with login and password on the manage API, and refresh of the stored tokens.
 */
interface AuthRepository {
    fun login(
        login: String,
        password: String,
        buildNumber: Int?,
        aos: String?,
        ios: String?,
        ars: String?,
        appType: String?,
        appVersion: String?,
    ): Single<LoginResult>

    fun refreshTokens(): Single<AccessToken>
}
