package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.auth.AuthFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each AuthFragment instance.
 */
@Subcomponent
@FragmentScope
public interface AuthFragmentSubcomponent extends AndroidInjector<AuthFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthFragment> {
    }
}
