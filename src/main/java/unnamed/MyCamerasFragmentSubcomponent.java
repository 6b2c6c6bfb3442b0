package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each MyCamerasFragment instance.
 */
@Subcomponent
@FragmentScope
public interface MyCamerasFragmentSubcomponent extends AndroidInjector<MyCamerasFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyCamerasFragment> {
    }
}
