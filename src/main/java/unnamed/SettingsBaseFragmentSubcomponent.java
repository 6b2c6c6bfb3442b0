/*
 * Dagger Android subcomponent in fragment scope; its factory builds the injector that fills a
 * SettingsBaseFragment's dependencies.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface SettingsBaseFragmentSubcomponent extends AndroidInjector<SettingsBaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsBaseFragment> {}
}
