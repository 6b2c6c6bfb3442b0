package ru.quadenex.videocomfort.profile;

import dagger.b;

import io.swagger.server.network.repository.UserGroupRepository;

public final class EnterIpDialogInjector implements b<EnterIpDialog> {
  public static void injectUserGroupRepository(EnterIpDialog instance,
      UserGroupRepository userGroupRepository) {
    instance.userGroupRepository = userGroupRepository;
  }
}
