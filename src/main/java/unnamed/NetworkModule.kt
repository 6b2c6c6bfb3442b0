/*
 * Dagger module that supplies one OkHttpClient per ApplicationScope, built from the two
 * interceptors injected under the names LoggingInterceptor and ChuckInterceptor.
 */
package unnamed

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlin.jvm.JvmStatic
import ru.quadenex.core.di.scope.ApplicationScope

@Module
class NetworkModule {

  @Module
  companion object {
      @Provides
      @JvmStatic
      @ApplicationScope
      fun provideOkHttpClient(
          @Named("LoggingInterceptor") loggingInterceptor: okhttp3.Interceptor,
          @Named("ChuckInterceptor") chuckInterceptor: okhttp3.Interceptor
      ): okhttp3.OkHttpClient {

          val okHttpClientBuilder = okhttp3.OkHttpClient.Builder()

          // Application interceptors run in the order they are added, so the logging interceptor
          // handles each call before the Chuck interceptor does.
          okHttpClientBuilder.addInterceptor(loggingInterceptor)
          okHttpClientBuilder.addInterceptor(chuckInterceptor)
          return okHttpClientBuilder.build()
      }
  }
}
