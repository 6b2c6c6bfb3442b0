package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.InitialStartFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each InitialStartFragment instance.
 */
@Subcomponent
@FragmentScope
public interface InitialStartFragmentSubcomponent extends AndroidInjector<InitialStartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InitialStartFragment> {
    }
}
