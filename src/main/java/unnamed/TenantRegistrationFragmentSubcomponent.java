/*
 * Dagger subcomponent whose factory creates the injector that supplies the dependencies of one
 * TenantRegistrationFragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationFragment;

@Subcomponent
public interface TenantRegistrationFragmentSubcomponent extends AndroidInjector<TenantRegistrationFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TenantRegistrationFragment> {
    }
}
