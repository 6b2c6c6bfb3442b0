/*
 * Dagger subcomponent that injects a ChooseNetworkInterfaceFragment through AndroidInjector.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.ChooseNetworkInterfaceFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each ChooseNetworkInterfaceFragment instance.
 */
@Subcomponent
@FragmentScope
public interface ChooseNetworkInterfaceFragmentSubcomponent extends AndroidInjector<ChooseNetworkInterfaceFragment> {
    /**
     * A module must list this subcomponent and bind this Factory under the fragment's class, or
     * the fragment cannot be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseNetworkInterfaceFragment> {
    }
}
