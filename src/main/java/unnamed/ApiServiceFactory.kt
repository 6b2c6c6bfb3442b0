/*
 * Creates a Retrofit implementation of the given service interface over the client and base URL,
 * sending its calls through a ServiceTagInterceptor built for that service class.
 */
package unnamed

import javax.inject.Inject

import okhttp3.OkHttpClient

import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class ApiServiceFactory @Inject constructor(
    private val retrofitBuilder: RetrofitFactory
) {

    fun <T> createService(
        serviceClass: Class<T>, client: OkHttpClient, baseUrl: String
    ): T = retrofitBuilder
        .createRetrofit(client, baseUrl, ServiceTagInterceptor(serviceClass, client))
        .create(serviceClass)
}
