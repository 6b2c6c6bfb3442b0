package ru.quadenex.videocomfort.profile;

import dagger.b;

import io.swagger.server.network.repository.UserGroupRepository;

public final class RestrictingAccessFragmentMembersInjector implements b<RestrictingAccessFragment> {
    /**
     * Fills the field that read() uses to load the addresses.
     */
    public static void injectUserGroupRepository(RestrictingAccessFragment instance, UserGroupRepository userGroupRepository) {
        instance.userGroupRepository = userGroupRepository;
    }
}
