/*
 * Static Dagger member-injection helpers: injectPresenter sets the fragment's serverConfig to the
 * given ServerConfig, and injectRepository sets authTokenStore to the given AuthChecker, each
 * touching one field only.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.MembersInjector;

import unnamed.AuthChecker;
import unnamed.ServerConfig;

public abstract class ManageArchiveFragmentInjector implements MembersInjector<ManageArchiveFragment> {
  public static void injectPresenter(ManageArchiveFragment instance, ServerConfig presenter) {
    instance.serverConfig = presenter;
  }

  public static void injectRepository(ManageArchiveFragment instance, AuthChecker repository) {
    instance.authTokenStore = repository;
  }
}
