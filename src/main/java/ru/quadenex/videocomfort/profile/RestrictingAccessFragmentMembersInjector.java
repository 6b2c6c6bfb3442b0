/*
 * Dagger members injector with a single dependency: injectMembers takes one UserGroupRepository
 * from its provider and stores it in the fragment through the public static setter.
 */
package ru.quadenex.videocomfort.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.network.repository.UserGroupRepository;

public final class RestrictingAccessFragmentMembersInjector implements MembersInjector<RestrictingAccessFragment> {
  private final Provider<UserGroupRepository> userGroupRepositoryProvider;

  public RestrictingAccessFragmentMembersInjector(Provider<UserGroupRepository> userGroupRepositoryProvider) {
    this.userGroupRepositoryProvider = userGroupRepositoryProvider;
  }

  @Override
  public void injectMembers(RestrictingAccessFragment instance) {
    // The provider is asked on each injection, not at construction.
    injectUserGroupRepository(instance, userGroupRepositoryProvider.get());
  }

    public static void injectUserGroupRepository(RestrictingAccessFragment instance, UserGroupRepository userGroupRepository) {
        instance.userGroupRepository = userGroupRepository;
    }
}
