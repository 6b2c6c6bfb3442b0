/*
 * Dagger subcomponent, limited to fragment scope, whose factory creates the injector that supplies
 * the dependencies of one AccessByEmailFragment.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.AccessByEmailFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface AccessByEmailFragmentSubcomponent extends AndroidInjector<AccessByEmailFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccessByEmailFragment> {
  }
}
