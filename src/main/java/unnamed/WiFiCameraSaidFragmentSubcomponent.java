/*
 * Dagger subcomponent, limited to fragment scope, that performs member injection on a
 * WiFiCameraSaidFragment.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.WiFiCameraSaidFragment;

/**
 * {@link WiFiCameraSaidFragmentSubcomponent WiFiCameraSaidFragmentSubcomponent} creating and injecting to {@link WiFiCameraSaidFragment WiFiCameraSaidFragment}
 */
@FragmentScope
@Subcomponent
public interface WiFiCameraSaidFragmentSubcomponent extends AndroidInjector<WiFiCameraSaidFragment> {

    /**
     * Dagger generates this factory. Calling create with a fragment returns the injector bound to
     * that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WiFiCameraSaidFragment>{};
}
