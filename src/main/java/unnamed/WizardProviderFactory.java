/*
 * Dagger factory that supplies a WizardSession by asking WizardModule's provideWizardHolder() on
 * every get(), without caching the result, and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quadenex.videocomfort.wizard.WizardSession;

public final class WizardProviderFactory implements Factory<WizardSession> {
    private final WizardModule module;

    public WizardProviderFactory(WizardModule module) {
        this.module = module;
    }

    public static WizardProviderFactory create(WizardModule module) {
        return new WizardProviderFactory(module);
    }

    public static WizardSession provideWizard(WizardModule instance) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideWizardHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WizardSession get() {
        return provideWizard(this.module);
    }
}
