package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.swagger.server.ApiClient;
import io.swagger.server.network.repository.UserCameraGroupsRepository;
import io.swagger.server.network.repository.UserCameraGroupsRepositoryImpl;

import javax.inject.Named;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;
import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel;

/**
 * The my cameras, groups and camera settings: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module(subcomponents = {
        MyCamerasFragmentSubcomponent.class
})
public abstract class CamerasScreensModule {

    @Binds
    @IntoMap
    @ClassKey(MyCamerasFragment.class)
    abstract AndroidInjector.Factory<?> bindMyCamerasFragment(MyCamerasFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ViewModelKey(MyCamerasViewModel.class)
    abstract ViewModel bindMyCamerasViewModel(MyCamerasViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CamerasGroupViewModel.class)
    abstract ViewModel bindCamerasGroupViewModel(CamerasGroupViewModel viewModel);

    @Binds
    abstract CameraRepository bindCameraRepository(CameraImageProvider provider);

    @Binds
    abstract UserCameraGroupsRepository bindUserCameraGroupsRepository(UserCameraGroupsRepositoryImpl repository);

    @Provides
    @ApplicationScope
    static io.swagger.server.rxapi.UsercameraGroupsApi provideRxUsercameraGroupsApi(@Named("VcApi") ApiClient client) {
        return client.createService(io.swagger.server.rxapi.UsercameraGroupsApi.class);
    }
}
