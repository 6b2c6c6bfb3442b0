/*
 * Builds MainViewModel instances from a repository provider, resolving the repository only when
 * get is called.
 */
package ru.quadenex.videocomfort.activity.main;

import dagger.internal.Factory;

import io.swagger.server.network.repository.PublicRepository;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  private final Provider<PublicRepository> repositoryProvider;

  public MainViewModelFactory(Provider<PublicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MainViewModelFactory create(Provider<PublicRepository> repositoryProvider) {
    return new MainViewModelFactory(repositoryProvider);
  }

  /**
   * Each call resolves the provider again and returns a new view model wrapping that repository.
   */
  @Override
  public MainViewModel get() {
    return new MainViewModel(repositoryProvider.get());
  }
}
