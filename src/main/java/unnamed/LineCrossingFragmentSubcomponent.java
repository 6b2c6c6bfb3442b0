/*
 * Dagger builds one such subcomponent per injected LineCrossingFragment through the Factory below.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each LineCrossingFragment instance.
 */
@Subcomponent
@FragmentScope
public interface LineCrossingFragmentSubcomponent extends AndroidInjector<LineCrossingFragment> {
    /**
     * create takes the fragment instance, which becomes available to bindings inside this
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LineCrossingFragment> {
    }
}
