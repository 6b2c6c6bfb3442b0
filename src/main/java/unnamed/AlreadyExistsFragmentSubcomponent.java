package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.AlreadyExistsFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each AlreadyExistsFragment instance.
 */
@Subcomponent
@FragmentScope
public interface AlreadyExistsFragmentSubcomponent extends AndroidInjector<AlreadyExistsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlreadyExistsFragment> {
    }
}
