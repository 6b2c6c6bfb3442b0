/*
 * Declares a fragment-scoped subcomponent that injects a ChangePasswordFragment. The parent graph
 * creates it through its nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.ChangePasswordFragment;

@Subcomponent
@FragmentScope
public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePasswordFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
    }
}
