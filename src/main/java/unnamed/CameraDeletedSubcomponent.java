/*
 * Dagger Android subcomponent in fragment scope that injects a CameraSuccessfullyDeletedFragment;
 * the parent component creates it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.CameraSuccessfullyDeletedFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface CameraDeletedSubcomponent extends AndroidInjector<CameraSuccessfullyDeletedFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraSuccessfullyDeletedFragment> {
    }
}
