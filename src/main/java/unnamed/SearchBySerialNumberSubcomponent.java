/*
 * Dagger subcomponent, in FragmentScope, that injects SearchBySerialNumberFragment; scoped
 * bindings are shared within one instance, which its Factory creates per injection.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.SearchBySerialNumberFragment;

@Subcomponent
@FragmentScope
public interface SearchBySerialNumberSubcomponent extends AndroidInjector<SearchBySerialNumberFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchBySerialNumberFragment> {
    }
}
