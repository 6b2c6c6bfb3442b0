/*
 * Dagger member injector for EnterIpDialog: each injectMembers call takes one UserGroupRepository
 * from the provider and stores it in the dialog's userGroupRepository field through the static
 * setter, which can also be called on its own.
 */
package ru.quadenex.videocomfort.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.network.repository.UserGroupRepository;

public final class EnterIpDialogInjector implements MembersInjector<EnterIpDialog> {
  private final Provider<UserGroupRepository> userGroupRepositoryProvider;

  public EnterIpDialogInjector(Provider<UserGroupRepository> userGroupRepositoryProvider) {
    this.userGroupRepositoryProvider = userGroupRepositoryProvider;
  }

  @Override
  public void injectMembers(EnterIpDialog instance) {
    injectUserGroupRepository(instance, userGroupRepositoryProvider.get());
  }

  public static void injectUserGroupRepository(EnterIpDialog instance,
      UserGroupRepository userGroupRepository) {
    instance.userGroupRepository = userGroupRepository;
  }
}
