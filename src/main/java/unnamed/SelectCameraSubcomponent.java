/*
 * Fragment-scoped Dagger Android subcomponent that injects a SelectCameraFragment; the parent
 * component builds it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.mycameras.SelectCameraFragment;

@Subcomponent
@FragmentScope
public interface SelectCameraSubcomponent extends AndroidInjector<SelectCameraFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCameraFragment> {
    }
}
