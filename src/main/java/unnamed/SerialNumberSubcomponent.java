/*
 * Declares a fragment-scoped subcomponent that injects a SerialNumberFragment. The parent graph
 * creates it through its nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.SerialNumberFragment;

@Subcomponent
@FragmentScope
public interface SerialNumberSubcomponent extends AndroidInjector<SerialNumberFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SerialNumberFragment> {
    }
}
