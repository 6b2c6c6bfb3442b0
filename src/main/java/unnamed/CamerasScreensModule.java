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
import ru.quadenex.videocomfort.camerasettings.AboutCameraFragment;
import ru.quadenex.videocomfort.camerasettings.AccessByEmailFragment;
import ru.quadenex.videocomfort.camerasettings.CameraNotificationsSettingsFragment;
import ru.quadenex.videocomfort.camerasettings.ChangeWiFiFragment;
import ru.quadenex.videocomfort.camerasettings.InGroupFragment;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveFragment;
import ru.quadenex.videocomfort.camerasettings.MemoryCardFragment;
import ru.quadenex.videocomfort.mycameras.CamerasGroupFragment;
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;
import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel;

/**
 * The my cameras, groups and camera settings: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module(subcomponents = {
        AboutCameraFragmentSubcomponent.class,
        AccessByEmailFragmentSubcomponent.class,
        CameraNotificationsSettingsFragmentSubcomponent.class,
        CamerasGroupFragmentSubcomponent.class,
        ChangeWiFiFragmentSubcomponent.class,
        InGroupSubcomponent.class,
        ManageArchiveActivitySubcomponent.class,
        ManageArchiveFragmentSubcomponent.class,
        MemoryCardFragmentSubcomponent.class,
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
    @IntoMap
    @ClassKey(CamerasGroupFragment.class)
    abstract AndroidInjector.Factory<?> bindCamerasGroupFragment(CamerasGroupFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(InGroupFragment.class)
    abstract AndroidInjector.Factory<?> bindInGroupFragment(InGroupSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(CameraNotificationsSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindCameraNotificationsSettingsFragment(CameraNotificationsSettingsFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(AccessByEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindAccessByEmailFragment(AccessByEmailFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(MemoryCardFragment.class)
    abstract AndroidInjector.Factory<?> bindMemoryCardFragment(MemoryCardFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(AboutCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindAboutCameraFragment(AboutCameraFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ChangeWiFiFragment.class)
    abstract AndroidInjector.Factory<?> bindChangeWiFiFragment(ChangeWiFiFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ManageArchiveActivity.class)
    abstract AndroidInjector.Factory<?> bindManageArchiveActivity(ManageArchiveActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ManageArchiveFragment.class)
    abstract AndroidInjector.Factory<?> bindManageArchiveFragment(ManageArchiveFragmentSubcomponent.Factory factory);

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
