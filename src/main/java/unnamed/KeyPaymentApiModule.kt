/*
 * Dagger module providing one KeyPaymentApi per ApplicationScope, built by ApiServiceFactory with
 * a client carrying the interceptors from dmhIntercaptorList and SyncScheduler, aimed at
 * serverConfig.keyPaymentUrl.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.dmh.api.KeyPaymentApi
import ru.quadenex.core.di.scope.ApplicationScope

@Module
abstract class KeyPaymentApiModule {

    @Module
    companion object {

        @Provides
        @ApplicationScope
        @JvmStatic
        fun provideKeyPaymentApi(
            apiServiceFactory: ApiServiceFactory,
            okHttpClientFactory: OkHttpClientFactory2,
            config: DmhInterceptorProvider,
            socketScheduler: SyncScheduler,
            serverConfig: ServerConfig
        ): KeyPaymentApi {
            return apiServiceFactory.createService(
                KeyPaymentApi::class.java,
                okHttpClientFactory.buildClient(config.dmhIntercaptorList, socketScheduler),
                serverConfig.keyPaymentUrl
            )
        }
    }
}
