/*
 * Dagger-Android subcomponent that injects members into RatingPositiveFragment, holding
 * FragmentScope bindings once per subcomponent instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.rating.positive.RatingPositiveFragment;

@Subcomponent
@FragmentScope
public interface RatingPositiveFragmentSubcomponent extends AndroidInjector<RatingPositiveFragment> {
    /**
     * Builds a subcomponent bound to the given fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingPositiveFragment> {
    }
}
