/*
 * Declares a fragment-scoped subcomponent that injects a LoadingFragment. The parent graph creates
 * it through its nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.loading.LoadingFragment;

@Subcomponent
@FragmentScope
public interface LoadingSubcomponent extends AndroidInjector<LoadingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoadingFragment> {
    }
}
