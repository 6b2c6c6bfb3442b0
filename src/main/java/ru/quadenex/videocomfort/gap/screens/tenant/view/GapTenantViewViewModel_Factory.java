/*
 * Creates GapTenantViewViewModel instances for the injection framework from a single
 * ProfileInteractor provider. The provider is resolved again on each get() call, and create offers
 * the same construction through a static method.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.dmh.domain.interactor.ProfileInteractor;

public final class GapTenantViewViewModel_Factory implements Factory<GapTenantViewViewModel> {
  private final Provider<ProfileInteractor> gapTenantViewProvider;

  public GapTenantViewViewModel_Factory(Provider<ProfileInteractor> gapTenantViewProvider) {
    this.gapTenantViewProvider = gapTenantViewProvider;
  }

  @Override
  public GapTenantViewViewModel get() {
    // Each call builds a new view model. Whether the interactor instance is shared depends on the
    // provider, not on this factory.
    return new GapTenantViewViewModel(gapTenantViewProvider.get());
  }

  public static GapTenantViewViewModel_Factory create(
      Provider<ProfileInteractor> gapTenantViewProvider) {
    return new GapTenantViewViewModel_Factory(gapTenantViewProvider);
  }
}
