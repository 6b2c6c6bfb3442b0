package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.ResetFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each ResetFragment instance.
 */
@Subcomponent
@FragmentScope
public interface ResetFragmentSubcomponent extends AndroidInjector<ResetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetFragment> {
    }
}
