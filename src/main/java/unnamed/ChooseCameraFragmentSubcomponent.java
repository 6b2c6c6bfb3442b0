package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.ChooseCameraFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each ChooseCameraFragment instance.
 */
@Subcomponent
@FragmentScope
public interface ChooseCameraFragmentSubcomponent extends AndroidInjector<ChooseCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseCameraFragment> {
    }
}
