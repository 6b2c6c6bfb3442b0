/*
 * Dagger subcomponent, limited to fragment scope, whose factory creates the injector that supplies
 * the dependencies of one RegistrationFragment.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.RegistrationFragment;

@Subcomponent
@FragmentScope
public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationFragment> {
  }
}
