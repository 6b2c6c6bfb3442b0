/*
 * Dagger-Android subcomponent injecting TenantEditFragment; it declares no scope annotation, so it
 * holds no scoped bindings of its own.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.gap.screens.tenant.edit.TenantEditFragment;

@Subcomponent
public interface TenantEditFragmentSubcomponent extends AndroidInjector<TenantEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TenantEditFragment> { }
}
