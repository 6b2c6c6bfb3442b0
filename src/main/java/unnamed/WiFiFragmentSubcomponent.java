package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.WiFiFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each WiFiFragment instance.
 */
@Subcomponent
@FragmentScope
public interface WiFiFragmentSubcomponent extends AndroidInjector<WiFiFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WiFiFragment> {
    }
}
