/*
 * Supplies EnvironmentListViewModel instances to Dagger. Every get call builds a new view model
 * from the ServerConfig the held provider returns at that moment.
 */
package ru.quadenex.videocomfort.screens.environment;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ServerConfig;

public final class EnvironmentListViewModelFactory implements Factory<EnvironmentListViewModel> {
  private final Provider<ServerConfig> repositoryProvider;

  public EnvironmentListViewModelFactory(Provider<ServerConfig> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static EnvironmentListViewModelFactory create(
      Provider<ServerConfig> repositoryProvider) {
    return new EnvironmentListViewModelFactory(repositoryProvider);
  }

  @Override
  public EnvironmentListViewModel get() {
    return new EnvironmentListViewModel(repositoryProvider.get());
  }
}
