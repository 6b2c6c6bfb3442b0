package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.screens.start.StartFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each StartFragment instance.
 */
@Subcomponent
@FragmentScope
public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartFragment> {
    }
}
