/*
 * Dagger subcomponent whose factory creates the injector that fills the dependencies of a
 * FeatureToggleFragment.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.screens.featureToggle.FeatureToggleFragment;

@Subcomponent
public interface FeatureToggleFragmentSubcomponent extends AndroidInjector<FeatureToggleFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeatureToggleFragment> {

    }
}
