package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.events.EventsFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each EventsFragment instance.
 */
@Subcomponent
@FragmentScope
public interface EventsFragmentSubcomponent extends AndroidInjector<EventsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsFragment> {
    }
}
