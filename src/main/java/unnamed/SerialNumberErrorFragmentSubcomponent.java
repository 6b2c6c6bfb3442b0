/*
 * Dagger subcomponent whose inject(SerialNumberErrorFragment) fills that fragment's @Inject
 * members.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.SerialNumberErrorFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each SerialNumberErrorFragment instance.
 */
@Subcomponent
@FragmentScope
public interface SerialNumberErrorFragmentSubcomponent extends AndroidInjector<SerialNumberErrorFragment> {
    /**
     * dagger.android passes each fragment instance to create and then calls inject on the
     * subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SerialNumberErrorFragment> {
    }
}
