/*
 * Injects a SessionState into the cache field of a GapTenantViewFragment. injectMembers resolves
 * the provider on every call and delegates to the static injectModel, which can also be called
 * directly with a ready value.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.SessionState;

public final class GapTenantViewFragment_MembersInjector implements MembersInjector<GapTenantViewFragment> {
  private final Provider<SessionState> modelProvider;

  public GapTenantViewFragment_MembersInjector(Provider<SessionState> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GapTenantViewFragment instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(GapTenantViewFragment instance, SessionState model) {
    // Assigns the field directly, so the field must stay non-private and visible within this
    // package.
    instance.cache = model;
  }
}
