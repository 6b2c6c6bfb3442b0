/*
 * Dagger subcomponent whose inject(SearchByQRCodeFragment) fills that fragment's @Inject members.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.SearchByQRCodeFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each SearchByQRCodeFragment instance.
 */
@Subcomponent
@FragmentScope
public interface SearchByQRCodeFragmentSubcomponent extends AndroidInjector<SearchByQRCodeFragment> {
    /**
     * dagger.android passes the fragment instance to create and then calls inject on the
     * subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchByQRCodeFragment> {
    }
}
