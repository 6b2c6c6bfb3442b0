/*
 * Dagger Android subcomponent in fragment scope; its factory builds the injector that fills a
 * MemoryCardFragment's dependencies.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.MemoryCardFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface MemoryCardFragmentSubcomponent extends AndroidInjector<MemoryCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemoryCardFragment> {}
}
