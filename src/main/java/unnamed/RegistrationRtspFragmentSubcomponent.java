/*
 * Declares a fragment-scoped Dagger subcomponent whose factory creates the injector that supplies
 * RegistrationRtspFragment's dependencies.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.RegistrationRtspFragment;

@Subcomponent
@FragmentScope
public interface RegistrationRtspFragmentSubcomponent extends AndroidInjector<RegistrationRtspFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationRtspFragment> {}
}
