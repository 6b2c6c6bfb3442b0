/*
 * Dagger module that provides four application-scoped Swagger API interfaces, each created from
 * the same ApiClient injected under the name VcApi. Since every binding is application-scoped,
 * each API is built once and then shared.
 */
package unnamed

import dagger.Module
import dagger.Provides

import io.swagger.server.ApiClient
import io.swagger.server.api.UserApi
import io.swagger.server.api.UsercameraGroupsApi
import io.swagger.server.api.UsercamerasApi
import io.swagger.server.api.UseruserGroupApi

import javax.inject.Named

import ru.quadenex.core.di.scope.ApplicationScope

/**
 * Вспомогательный модуль, служит для хранения методов предоставления
 * :param[VcApi] - типа экземпляров апи
 */

@Module
internal class ApiServiceModule {

    /**
     * Every provider here depends on the VcApi-named ApiClient, so that binding must exist in the
     * graph for any of these APIs to be provided.
     */
    @Provides
    @ApplicationScope
    fun provideUserApi(@Named("VcApi") client: ApiClient): UserApi = client.createService(UserApi::class.java)

    @Provides
    @ApplicationScope
    fun provideUserCameraGroupsApi(@Named("VcApi") client: ApiClient): UsercameraGroupsApi = client.createService(UsercameraGroupsApi::class.java)

    @Provides
    @ApplicationScope
    fun provideUserCamerasApi(@Named("VcApi") client: ApiClient): UsercamerasApi = client.createService(UsercamerasApi::class.java)

    @Provides
    @ApplicationScope
    fun provideUserGroupApi(@Named("VcApi") client: ApiClient): UseruserGroupApi = client.createService(UseruserGroupApi::class.java)
}
