package unnamed

import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * The interceptors of the DMH (household) API clients, in the order they run: the DMH
 * authorization, a request id, server errors turned into exceptions, then Chucker and logcat.
 */
@ApplicationScope
class DmhInterceptorProvider @Inject constructor(
    @Named("DmhAuthInterceptor") authInterceptor: Interceptor,
    @Named("XRequestIdInterceptor") requestIdInterceptor: Interceptor,
    @Named("NetworkErrorInterceptor") networkErrorInterceptor: Interceptor,
    @Named("ChuckInterceptor") chuckInterceptor: Interceptor,
    @Named("DmhLoggingInterceptor") loggingInterceptor: Interceptor
) {
    val dmhIntercaptorList: List<Interceptor> =
        listOf(authInterceptor, requestIdInterceptor, networkErrorInterceptor, chuckInterceptor, loggingInterceptor)
}
