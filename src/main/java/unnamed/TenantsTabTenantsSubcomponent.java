/*
 * Dagger subcomponent that injects a TenantsTabTenantsFragment, built through the nested Factory;
 * it declares no scope of its own.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsFragment;

@Subcomponent
public interface TenantsTabTenantsSubcomponent extends AndroidInjector<TenantsTabTenantsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TenantsTabTenantsFragment> {

    }
}
