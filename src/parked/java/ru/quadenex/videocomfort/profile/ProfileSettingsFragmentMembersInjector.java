package ru.quadenex.videocomfort.profile;

import dagger.b;

import io.swagger.server.network.repository.UserApiRepository;

import unnamed.ProfileCache;

public final class ProfileSettingsFragmentMembersInjector implements b<ProfileSettingsFragment> {
    public static void injectUserApiRepository(ProfileSettingsFragment instance, UserApiRepository userApiRepository) {
        instance.userApiRepository = userApiRepository;
    }

    /**
     * The ProfileCache goes into the field named profileProvider.
     */
    public static void injectProfileProvider(ProfileSettingsFragment instance, ProfileCache profileCache) {
        instance.profileProvider = profileCache;
    }
}
