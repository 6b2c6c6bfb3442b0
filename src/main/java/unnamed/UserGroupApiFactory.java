/*
 * Dagger factory that supplies a UseruserGroupApi by asking ApiServiceModule to build it from the
 * value of the ApiClient provider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.swagger.server.ApiClient;
import io.swagger.server.api.UseruserGroupApi;

import javax.inject.Provider;

public final class UserGroupApiFactory implements Factory<UseruserGroupApi> {
  private final ApiServiceModule module;

  private final Provider<ApiClient> clientProvider;

  public UserGroupApiFactory(ApiServiceModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public UseruserGroupApi get() {
    return provideUserGroupApi(module, clientProvider.get());
  }

  public static UserGroupApiFactory create(
      ApiServiceModule module, Provider<ApiClient> clientProvider) {
    return new UserGroupApiFactory(module, clientProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so callers never receive null.
   */
  public static UseruserGroupApi provideUserGroupApi(ApiServiceModule instance, ApiClient client) {
    return Preconditions.checkNotNull(
        instance.provideUserGroupApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
