package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.events.EventsFilterFragment;

/**
 * Per-fragment injector. FragmentScope bindings are kept for each EventsFilterFragment instance.
 */
@Subcomponent
@FragmentScope
public interface EventsFilterFragmentSubcomponent extends AndroidInjector<EventsFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsFilterFragment> {
    }
}
