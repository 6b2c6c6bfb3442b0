/*
 * Dagger-Android subcomponent that injects members into WelcomeFragment, holding FragmentScope
 * bindings once per subcomponent instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;

@Subcomponent
@FragmentScope
public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    /**
     * Builds a subcomponent bound to the given fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeFragment> {
    }
}
