package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.camerasettings.AboutCameraFragment;

/**
 * Per-screen injector. FragmentScope bindings are kept for each AboutCameraFragment instance.
 */
@Subcomponent
@FragmentScope
public interface AboutCameraFragmentSubcomponent extends AndroidInjector<AboutCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutCameraFragment> {
    }
}
