/*
 * Builds an OkHttpClient from the given interceptors, an optional authenticator and timeouts in
 * seconds, which default to 30 for connect, 120 for read and 60 for write.
 */
package unnamed

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * Фабрика для создания OkHttpClient.
 * Автоматически подставляет дефолтные таймауты
 */
@ApplicationScope
class OkHttpClientFactory2 @Inject constructor() {

    fun buildClient(
        interceptors: List<Interceptor>,
        authenticator: Authenticator? = null,
        connectTimeout: Long = 30L,
        readTimeout: Long = 120L,
        writeTimeout: Long = 60L
    ): OkHttpClient {
        // OkHttp treats a timeout of 0 as no timeout.
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)

        // These are application interceptors and run in list order, so the first one in the list
        // sees the request first and the response last.
        interceptors.forEach { builder.addInterceptor(it) }

        // A null authenticator leaves the client without one.
        authenticator?.let { builder.authenticator(it) }

        return builder.build()
    }
}
