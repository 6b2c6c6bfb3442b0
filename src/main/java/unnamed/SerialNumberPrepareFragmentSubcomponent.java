/*
 * Dagger subcomponent, scoped to FragmentScope, that injects members into a
 * SerialNumberPrepareFragment; dagger.android creates it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.SerialNumberPrepareFragment;

@Subcomponent
@FragmentScope
public interface SerialNumberPrepareFragmentSubcomponent extends AndroidInjector<SerialNumberPrepareFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SerialNumberPrepareFragment> {
    }
}
