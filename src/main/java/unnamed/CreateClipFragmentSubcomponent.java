package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.mycameras.CreateClipFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each CreateClipFragment instance.
 */
@Subcomponent
@FragmentScope
public interface CreateClipFragmentSubcomponent extends AndroidInjector<CreateClipFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateClipFragment> {
    }
}
