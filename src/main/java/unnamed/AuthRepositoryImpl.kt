/*
 * Handles sign-in and authorization checks. signIn sends the credentials plus device details to
 * the auth service and records a login metric once the request succeeds. The token property and
 * isAuthorized both read the VC token from the token store, so that store alone decides the
 * authorization state.
 */
package unnamed

import android.os.Build

import io.reactivex.Single

import javax.inject.Inject

import ru.quadenex.dmh.data.persistence.DmhDatabase
import ru.quadenex.videocomfort.metrics.CompositeMetrics
import ru.quadenex.videocomfort.model.SessionState

/**
 * Класс, предоставляющий интерфейс работы с методами авторизации
 */

internal class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthRepository,
    private val appSettings: DeviceInfoProvider,
    authStore: AuthStore2,
    houseIdProvider: HouseIdStore,
    dmhDatabase: DmhDatabase,
    sessionStore: SessionState,
    private val metrics: CompositeMetrics,
    private val tokenStore: AppSettings
) : AuthChecker {

    override val token: String?
        get() = tokenStore.getVcToken()

    /**
     * The device id comes from the settings provider, while model, manufacturer and OS release
     * come from android.os.Build, and the platform is passed as the literal android.
     */
    override fun signIn(login: String, password: String): Single<LoginResult> =
        authService.login(login, password, 7495, appSettings.deviceId,
            Build.MODEL, Build.MANUFACTURER, "android", Build.VERSION.RELEASE)
            .doOnSuccess {
                // Runs once the sign-in succeeds, not at the moment signIn is called.
                metrics.trackLogin()
            }

    /**
     * Only the local token is checked through isNotNullOrBlank; the server is not contacted here.
     */
    override fun isAuthorized(): Boolean = tokenStore.getVcToken().isNotNullOrBlank()
}
