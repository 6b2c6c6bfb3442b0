/*
 * A Dagger factory that builds a new RtspInteractorImpl on each get() call, taking its
 * RtspRepository from the injected provider at that moment. create() is the static way to
 * construct the factory.
 */
package ru.quadenex.videocomfort.domain.interactor.rtsp;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.RtspRepository;

public final class RtspInteractorImpl_Factory implements Factory<RtspInteractorImpl> {
  private final Provider<RtspRepository> provider;

  public RtspInteractorImpl_Factory(Provider<RtspRepository> provider) {
    this.provider = provider;
  }

  @Override
  public RtspInteractorImpl get() {
    return new RtspInteractorImpl(provider.get());
  }

  public static RtspInteractorImpl_Factory create(Provider<RtspRepository> provider) {
    return new RtspInteractorImpl_Factory(provider);
  }
}
