package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.mycameras.ClipsFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each ClipsFragment instance.
 */
@Subcomponent
@FragmentScope
public interface ClipsFragmentSubcomponent extends AndroidInjector<ClipsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClipsFragment> {
    }
}
