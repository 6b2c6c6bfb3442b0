/*
 * Dagger factory that builds UsercameraGroupsApi on each get() by passing the ApiClient from its
 * provider to the module's provideUserCameraGroupsApi. The static provideApi holds the null check,
 * so both get() and direct callers reject a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.swagger.server.ApiClient;
import io.swagger.server.api.UsercameraGroupsApi;

import javax.inject.Provider;

public final class UsercameraGroupsApiFactory implements Factory<UsercameraGroupsApi> {
  private final ApiServiceModule module;

  private final Provider<ApiClient> apiClientProvider;

  public UsercameraGroupsApiFactory(
      ApiServiceModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  public static UsercameraGroupsApiFactory create(
      ApiServiceModule module, Provider<ApiClient> apiClientProvider) {
    return new UsercameraGroupsApiFactory(module, apiClientProvider);
  }

  public static UsercameraGroupsApi provideApi(ApiServiceModule module, ApiClient apiClient) {
    // If the module returns null, this ends in a NullPointerException carrying the message below
    // instead of a null binding.
    return Preconditions.checkNotNull(module.provideUserCameraGroupsApi(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UsercameraGroupsApi get() {
    return provideApi(module, apiClientProvider.get());
  }
}
