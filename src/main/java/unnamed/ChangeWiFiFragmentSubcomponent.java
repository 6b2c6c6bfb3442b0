/*
 * Dagger subcomponent, scoped to FragmentScope, that injects members into a ChangeWiFiFragment;
 * dagger.android creates it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.ChangeWiFiFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface ChangeWiFiFragmentSubcomponent extends AndroidInjector<ChangeWiFiFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeWiFiFragment> {
    }
}
