/*
 * Dagger factory that builds a new NetworkConnectionHelper on every get() call, using the Context
 * the provider gives at that moment. create() is the static form of the constructor.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionHelperFactory implements Factory<NetworkConnectionHelper> {
  private final Provider<Context> contextProvider;

  public NetworkConnectionHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NetworkConnectionHelperFactory create(Provider<Context> contextProvider) {
    return new NetworkConnectionHelperFactory(contextProvider);
  }

  @Override
  public NetworkConnectionHelper get() {
    return new NetworkConnectionHelper(contextProvider.get());
  }
}
