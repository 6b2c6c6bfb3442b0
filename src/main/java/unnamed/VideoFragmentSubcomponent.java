package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.video.VideoFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each VideoFragment instance.
 */
@Subcomponent
@FragmentScope
public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoFragment> {
    }
}
