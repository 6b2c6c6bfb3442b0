/*
 * Dagger-Android subcomponent that injects members into EventsListFragment, holding FragmentScope
 * bindings once per subcomponent instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.events.EventsListFragment;

@Subcomponent
@FragmentScope
public interface EventsListFragmentSubcomponent extends AndroidInjector<EventsListFragment> {
    /**
     * Builds a subcomponent bound to the given fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsListFragment> {
    }
}
