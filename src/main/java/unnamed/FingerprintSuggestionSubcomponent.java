/*
 * Dagger Android subcomponent scoped to a fragment that injects FingerprintSuggestionFragment,
 * built through its nested Factory from the fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.FingerprintSuggestionFragment;

@Subcomponent
@FragmentScope
public interface FingerprintSuggestionSubcomponent extends AndroidInjector<FingerprintSuggestionFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FingerprintSuggestionFragment> {}

}
