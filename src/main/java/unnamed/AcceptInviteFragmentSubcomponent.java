/*
 * Dagger-Android subcomponent that injects members into AcceptInviteFragment, holding
 * FragmentScope bindings once per subcomponent instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.welcome.AcceptInviteFragment;

@Subcomponent
@FragmentScope
public interface AcceptInviteFragmentSubcomponent extends AndroidInjector<AcceptInviteFragment> {
    /**
     * Builds a subcomponent bound to the given fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AcceptInviteFragment> { }
}
