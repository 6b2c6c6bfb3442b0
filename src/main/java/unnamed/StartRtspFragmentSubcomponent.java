package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.StartRtspFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each StartRtspFragment instance.
 */
@Subcomponent
@FragmentScope
public interface StartRtspFragmentSubcomponent extends AndroidInjector<StartRtspFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartRtspFragment> {
    }
}
