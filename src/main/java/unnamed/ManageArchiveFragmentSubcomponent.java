/*
 * Dagger subcomponent, scoped to FragmentScope, that injects members into a ManageArchiveFragment;
 * dagger.android creates it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.ManageArchiveFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface ManageArchiveFragmentSubcomponent extends AndroidInjector<ManageArchiveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageArchiveFragment> {}
}
