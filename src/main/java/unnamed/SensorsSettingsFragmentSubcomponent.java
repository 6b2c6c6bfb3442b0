/*
 * Dagger subcomponent whose inject(SensorsSettingsFragment) fills that fragment's @Inject members.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each SensorsSettingsFragment instance.
 */
@Subcomponent
@FragmentScope
public interface SensorsSettingsFragmentSubcomponent extends AndroidInjector<SensorsSettingsFragment> {
    /**
     * dagger.android passes each fragment instance to create and then calls inject on the
     * subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SensorsSettingsFragment> {
    }
}
