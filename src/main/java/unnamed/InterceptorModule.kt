/*
 * Dagger module that provides OkHttp interceptors distinguished by @Named qualifiers, so each
 * client chooses its own chain. Both auth interceptors read tokens from AppSettings on every
 * request, so a changed token applies to the next call without rebuilding the client.
 * RequestIdInterceptor is a stateless object, so all clients share one instance. The two logging
 * interceptors share the same settings and differ only in their request and response tags.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.UUID
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.data.network.MockResponseInterceptor
import ru.quadenex.videocomfort.data.network.NetworkErrorInterceptor

@Module
class InterceptorModule {

    @Provides
    @Named("VcAuthInterceptor")
    @ApplicationScope
    fun provideVcAuthInterceptor(
        appSettings: AppSettings
    ): Interceptor = VcAuthInterceptor(appSettings)

    @Provides
    @Named("DmhAuthInterceptor")
    @ApplicationScope
    fun provideDmhAuthInterceptor(
        appSettings: AppSettings
    ): Interceptor = DmhAuthInterceptor(appSettings)

    @Provides
    @Named("XRequestIdInterceptor")
    @ApplicationScope
    fun provideRequestIdInterceptor(): Interceptor = RequestIdInterceptor

    @Provides
    @Named("DmhLoggingInterceptor")
    @ApplicationScope
    fun provideDmhLoggingInterceptor(): Interceptor =  LoggingInterceptor.Builder().apply {
        // Both logging builders use identical settings apart from the tags set below.
        loggable(false)
        setLevel(Level.BASIC)
        log(Log.INFO)
        request("DmhRequest")
        response("DmhResponse")
    }.build()

    @Provides
    @Named("LoggingInterceptor")
    @ApplicationScope
    fun provideLoggingInterceptor(): Interceptor =  LoggingInterceptor.Builder().apply {
        loggable(false)
        setLevel(Level.BASIC)
        log(Log.INFO)
        request("Request")
        response("Response")
    }.build()

    @Provides
    @Named("ChuckInterceptor")
    @ApplicationScope
    fun provideChuckInterceptor(context: Context): Interceptor = ChuckerInterceptor(context)

    @Provides
    @Named("NetworkErrorInterceptor")
    @ApplicationScope
    fun provideNetworkErrorInterceptor(
        context: Context,
        gson: Gson,
        mockResponder: MockResponseInterceptor
    ): Interceptor = NetworkErrorInterceptor(context, gson, mockResponder)

    class VcAuthInterceptor(private val appSettings: AppSettings) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // header() replaces any Accept-Language value already on the request instead of adding
            // a second one.
            builder.header("Accept-Language", Locale.getDefault().language)
            val token = appSettings.getVcToken()
            // A null or blank token sends the request without Authorization. This client uses the
            // value form "Bearer token=<token>", unlike the DMH interceptor.
            if (token.isNotNullOrBlank()) {
                builder.header("Authorization", "Bearer token=$token")
            }
            return chain.proceed(builder.build())
        }
    }

    class DmhAuthInterceptor(
        private val appSettings: AppSettings
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            builder.header("Accept-Language", Locale.getDefault().language)
            builder.header("Content-Type", "application/json")
            // The VC token is used only when the DMH token is null; a blank DMH token is not
            // replaced, because ifBlank then turns it into null. For example, a DMH token of ""
            // and a VC token of "abc" give no Authorization header, while null and "abc" give
            // "Bearer abc".
            val token = (appSettings.getDmhToken() ?: appSettings.getVcToken())?.ifBlank { null }
            if (token != null) {
                builder.header("Authorization", "Bearer $token")
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * As an object, this interceptor is one shared instance that the provider returns every time.
     */
    object RequestIdInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // Each pass through intercept generates a new random id.
            builder.header("X-Request-Id", UUID.randomUUID().toString())
            return chain.proceed(builder.build())
        }
    }
}
