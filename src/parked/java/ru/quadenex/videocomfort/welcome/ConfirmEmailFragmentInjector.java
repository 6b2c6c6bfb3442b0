package ru.quadenex.videocomfort.welcome;

import dagger.MembersInjector;

import io.swagger.server.api.UserApi;

import unnamed.ProfileCache;

public final class ConfirmEmailFragmentInjector implements MembersInjector<ConfirmEmailFragment> {
    public static void injectUserApi(ConfirmEmailFragment instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectProfileRepository(ConfirmEmailFragment instance, ProfileCache profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
