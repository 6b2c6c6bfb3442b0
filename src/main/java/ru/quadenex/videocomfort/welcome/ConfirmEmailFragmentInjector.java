/*
 * Dagger members injector for ConfirmEmailFragment. injectMembers pulls one value from each
 * provider per call and assigns it directly to the package-visible fields. The static helpers let
 * a caller set either field on its own.
 */
package ru.quadenex.videocomfort.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.api.UserApi;

import unnamed.ProfileCache;

public final class ConfirmEmailFragmentInjector implements MembersInjector<ConfirmEmailFragment> {
  private final Provider<UserApi> userApiProvider;
  private final Provider<ProfileCache> profileRepositoryProvider;

  public ConfirmEmailFragmentInjector(Provider<UserApi> userApiProvider, Provider<ProfileCache> profileRepositoryProvider) {
    this.userApiProvider = userApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    // The profile cache must be set before onViewCreated reads it; the API must be set before a
    // resend is sent.
    injectUserApi(instance, userApiProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

    public static void injectUserApi(ConfirmEmailFragment instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectProfileRepository(ConfirmEmailFragment instance, ProfileCache profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
