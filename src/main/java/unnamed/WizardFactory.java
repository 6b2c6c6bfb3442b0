/*
 * Dagger factory that gets an ApiDescription from WizardModule.provideWizard, passing a Context
 * taken from its provider.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.videocomfort.wizard.ApiDescription;

public final class WizardFactory implements Factory<ApiDescription> {
  private final WizardModule module;

  private final Provider<Context> contextProvider;

  public WizardFactory(WizardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiDescription get() {
    // Each get resolves the context again and keeps no result, so reuse depends on the component's
    // scope.
    return provideWizard(module, contextProvider.get());
  }

  /**
   * Same as the constructor; the module and provider are stored, not used.
   */
  public static WizardFactory create(WizardModule module, Provider<Context> contextProvider) {
    return new WizardFactory(module, contextProvider);
  }

  /** Proxies {@link WizardModule#provideWizard}. */
  public static ApiDescription provideWizard(WizardModule instance, Context context) {
    ApiDescription provided = instance.provideWizard(context);
    // A null from the module fails here with NullPointerException, since the module method is not
    // marked @Nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
