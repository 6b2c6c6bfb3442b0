/*
 * Declares a fragment-scoped Dagger subcomponent whose factory creates the injector that supplies
 * AccessToCamerasFragment's dependencies.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.AccessToCamerasFragment;

@Subcomponent
@FragmentScope
public interface AccessToCamerasFragmentSubcomponent extends AndroidInjector<AccessToCamerasFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccessToCamerasFragment> {}
}
