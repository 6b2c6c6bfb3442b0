/*
 * Dagger factory that supplies the swagger UserApi by passing an ApiClient from its provider to
 * the ApiServiceModule method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.swagger.server.ApiClient;
import io.swagger.server.api.UserApi;

import javax.inject.Provider;

public final class UserApiFactory implements Factory<UserApi> {
  private final ApiServiceModule module;

  private final Provider<ApiClient> apiClientProvider;

  public UserApiFactory(ApiServiceModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserApi get() {
    // The ApiClient is requested from the provider on every call, so each get() asks the module
    // for a UserApi again.
    return provideUserApi(module, apiClientProvider.get());
  }

  public static UserApiFactory create(ApiServiceModule module,
      Provider<ApiClient> apiClientProvider) {
    return new UserApiFactory(module, apiClientProvider);
  }

  public static UserApi provideUserApi(ApiServiceModule instance, ApiClient apiClient) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null UserApi is never handed out.
    return Preconditions.checkNotNull(instance.provideUserApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
