/*
 * Dagger subcomponent that injects CameraPositionsFragment; its Factory creates one for each
 * fragment injected through dagger.android.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionsFragment;

@Subcomponent
public interface CameraPositionsSubcomponent extends AndroidInjector<CameraPositionsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraPositionsFragment> {
    }
}
