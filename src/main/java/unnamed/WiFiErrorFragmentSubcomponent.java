/*
 * Declares a fragment-scoped Dagger subcomponent whose factory creates the injector that supplies
 * WiFiErrorFragment's dependencies.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.WiFiErrorFragment;

@Subcomponent
@FragmentScope
public interface WiFiErrorFragmentSubcomponent extends AndroidInjector<WiFiErrorFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WiFiErrorFragment> {}
}
