package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.StartFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each of the wizard's StartFragment
 * instances.
 */
@Subcomponent
@FragmentScope
public interface WizardStartFragmentSubcomponent extends AndroidInjector<StartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartFragment> {
    }
}
