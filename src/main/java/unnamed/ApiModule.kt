/*
 * Dagger module that supplies one application-scoped ManageApi. It builds an HTTP client from the
 * interceptor list and the request-subject interceptor, then creates the service against the
 * configured base URL.
 */
package unnamed

import dagger.Module
import dagger.Provides

import io.swagger.dmh.api.ManageApi

import ru.quadenex.core.di.scope.ApplicationScope

@Module
abstract class ApiModule {

    /**
     * The provider lives in a companion object marked JvmStatic, so Dagger can call it as a static
     * method of the abstract module.
     */
    @Module
    companion object {
        @ApplicationScope
        @Provides
        @JvmStatic
        fun provideManageApi(
            apiServiceFactory: ApiServiceFactory,
            okHttpClientFactory: OkHttpClientFactory2,
            iDminterceptor: DmhInterceptorProvider,
            serverConfig: ServerConfig,
            interceptor: RequestSubjectInterceptor
        ): ManageApi {
            return apiServiceFactory.createService(
                ManageApi::class.java,
                okHttpClientFactory.buildClient(
                    iDminterceptor.dmhIntercaptorList,
                    interceptor,
                ),
                serverConfig.baseUrl
            )
        }
    }

}
