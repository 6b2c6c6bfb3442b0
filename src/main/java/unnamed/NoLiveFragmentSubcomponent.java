package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.video.NoLiveFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each NoLiveFragment instance.
 */
@Subcomponent
@FragmentScope
public interface NoLiveFragmentSubcomponent extends AndroidInjector<NoLiveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoLiveFragment> {
    }
}
