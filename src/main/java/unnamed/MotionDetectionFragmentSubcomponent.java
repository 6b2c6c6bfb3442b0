/*
 * Dagger subcomponent whose inject(MotionDetectionFragment) fills that fragment's @Inject members.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each MotionDetectionFragment instance.
 */
@Subcomponent
@FragmentScope
public interface MotionDetectionFragmentSubcomponent extends AndroidInjector<MotionDetectionFragment> {
    /**
     * dagger.android calls create with the fragment instance and then calls inject on the returned
     * subcomponent, once for each instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MotionDetectionFragment> {
    }
}
