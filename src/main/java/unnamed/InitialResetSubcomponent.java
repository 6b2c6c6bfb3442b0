/*
 * Fragment-scoped Dagger Android subcomponent that injects an InitialResetFragment, created by the
 * parent component through its nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.InitialResetFragment;

@Subcomponent
@FragmentScope
public interface InitialResetSubcomponent extends AndroidInjector<InitialResetFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InitialResetFragment> {
    }
}
