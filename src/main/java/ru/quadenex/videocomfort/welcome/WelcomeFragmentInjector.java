/*
 * Dagger members injector that sets WelcomeFragment's one injected field. Each injectMembers call
 * takes a fresh value from the provider. The static helper sets the field directly.
 */
package ru.quadenex.videocomfort.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ServerConfig;

public final class WelcomeFragmentInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<ServerConfig> presenterProvider;

  public WelcomeFragmentInjector(Provider<ServerConfig> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(WelcomeFragment instance, ServerConfig presenter) {
        instance.presenter = presenter;
    }
}
