package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.mycameras.CamerasGroupFragment;

/**
 * Per-screen injector. FragmentScope bindings are kept for each CamerasGroupFragment instance.
 */
@Subcomponent
@FragmentScope
public interface CamerasGroupFragmentSubcomponent extends AndroidInjector<CamerasGroupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CamerasGroupFragment> {
    }
}
