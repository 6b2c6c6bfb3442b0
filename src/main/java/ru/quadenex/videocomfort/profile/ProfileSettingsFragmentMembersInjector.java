/*
 * Dagger members injector that sets a ProfileSettingsFragment's user API repository and profile
 * cache from two providers. It makes one get() each per injectMembers call, through public static
 * setters that can also be used on their own.
 */
package ru.quadenex.videocomfort.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.network.repository.UserApiRepository;

import unnamed.ProfileCache;

public final class ProfileSettingsFragmentMembersInjector implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<UserApiRepository> userApiRepositoryProvider;
  private final Provider<ProfileCache> profileProviderProvider;

  public ProfileSettingsFragmentMembersInjector(Provider<UserApiRepository> userApiRepositoryProvider, Provider<ProfileCache> profileProviderProvider) {
    this.userApiRepositoryProvider = userApiRepositoryProvider;
    this.profileProviderProvider = profileProviderProvider;
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    injectUserApiRepository(instance, userApiRepositoryProvider.get());
    injectProfileProvider(instance, profileProviderProvider.get());
  }

    public static void injectUserApiRepository(ProfileSettingsFragment instance, UserApiRepository userApiRepository) {
        instance.userApiRepository = userApiRepository;
    }

    /**
     * The ProfileCache lands in the field named profileProvider.
     */
    public static void injectProfileProvider(ProfileSettingsFragment instance, ProfileCache profileCache) {
        instance.profileProvider = profileCache;
    }
}
