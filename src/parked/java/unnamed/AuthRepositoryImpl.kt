package unnamed

import android.os.Build

import io.reactivex.t

import javax.inject.Inject

import ru.quadenex.dmh.data.persistence.DmhDatabase
import ru.quadenex.videocomfort.metrics.CompositeMetrics

/**
 * Класс, предоставляющий интерфейс работы с методами авторизации
 */

internal class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthService,
    private val appSettings: DeviceInfoProvider,
    authStore: AuthStateStore,
    houseIdProvider: HouseIdStore,
    dmhDatabase: DmhDatabase,
    sessionStore: SessionStore,
    private val metrics: CompositeMetrics,
    private val tokenStore: AppSettings
) : AuthChecker {

    /**
     * Read from tokenStore on every access, never cached here.
     */
    override val token: String?
        get() = tokenStore.token

    /**
     * Model, manufacturer and OS release are read from the running device on every call.
     */
    override fun login(login: String, password: String): t<LoginResponse> =
        authService.auth(login, password, 7495, appSettings.deviceId,
            Build.MODEL, Build.MANUFACTURER, "android", Build.VERSION.RELEASE)
            .b {
                // Runs inside the block handed to b, not at the moment login is called.
                metrics.trackLogin()
            }

    /**
     * Depends only on the stored token; no request is made.
     */
    override fun isLoggedIn(): Boolean = tokenStore.token.isNotNullOrBlank()
}
