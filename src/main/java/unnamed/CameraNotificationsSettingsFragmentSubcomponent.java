/*
 * Dagger subcomponent that injects a CameraNotificationsSettingsFragment; CamerasScreensModule
 * lists it among its subcomponents and maps its Factory under the fragment's class.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.camerasettings.CameraNotificationsSettingsFragment;

/**
 * Per-screen injector. FragmentScope bindings are kept for each CameraNotificationsSettingsFragment instance.
 */
@Subcomponent
@FragmentScope
public interface CameraNotificationsSettingsFragmentSubcomponent extends AndroidInjector<CameraNotificationsSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraNotificationsSettingsFragment> {
    }
}
