/*
 * Four subcomponents feed five injector entries, because PortraitCalendarDialog reuses the
 * CalendarDialog factory. Each @Binds only aliases a class to its interface, so that class needs
 * its own @Inject constructor or binding. provideCameraApi is the only binding that builds an
 * object by hand.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.quadenex.videocomfort.data.repository.LowTrafficRepository;
import ru.quadenex.videocomfort.data.repository.PtzRepository;
import ru.quadenex.videocomfort.data.repository.PushToTalkRepository;
import ru.quadenex.videocomfort.data.repository.StreamerTokenRepository;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionViewModel;
import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionsFragment;
import ru.quadenex.videocomfort.screens.video.NoLiveFragment;
import ru.quadenex.videocomfort.screens.video.PortraitCalendarDialog;
import ru.quadenex.videocomfort.screens.video.VideoFragment;
import ru.quadenex.videocomfort.screens.video.main.VideoViewModel;
import ru.quadenex.videocomfort.screens.video.ptz.PtzViewModel;
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog;
import ru.quadenex.videocomfort.widget.calendar.CalendarDialogViewModel;

/**
 * The video screen: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module(subcomponents = {VideoFragmentSubcomponent.class, NoLiveFragmentSubcomponent.class,
        CameraPositionsSubcomponent.class, CalendarDialogSubcomponent.class})
public abstract class VideoScreensModule {

    // Each entry is keyed by the fragment's class object, and the factory is the one declared by
    // the subcomponent listed in the module header.
    @Binds
    @IntoMap
    @ClassKey(VideoFragment.class)
    abstract AndroidInjector.Factory<?> bindVideoFragment(VideoFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(NoLiveFragment.class)
    abstract AndroidInjector.Factory<?> bindNoLiveFragment(NoLiveFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(CameraPositionsFragment.class)
    abstract AndroidInjector.Factory<?> bindCameraPositionsFragment(CameraPositionsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(CalendarDialog.class)
    abstract AndroidInjector.Factory<?> bindCalendarDialog(CalendarDialogSubcomponent.Factory factory);

    /** The player's calendar is a CalendarDialog too; injectors are looked up by the exact class. */
    @Binds
    @IntoMap
    @ClassKey(PortraitCalendarDialog.class)
    abstract AndroidInjector.Factory<?> bindPortraitCalendarDialog(CalendarDialogSubcomponent.Factory factory);

    // View models are keyed through ViewModelKey, and a class with no entry in the map has nothing
    // for ViewModelFactory to build it from.
    @Binds
    @IntoMap
    @ViewModelKey(CalendarDialogViewModel.class)
    abstract ViewModel bindCalendarDialogViewModel(CalendarDialogViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CameraPositionViewModel.class)
    abstract ViewModel bindCameraPositionViewModel(CameraPositionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(VideoViewModel.class)
    abstract ViewModel bindVideoViewModel(VideoViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PtzViewModel.class)
    abstract ViewModel bindPtzViewModel(PtzViewModel viewModel);

    // CameraTypeSource2 and CameraTypeSource are separate interfaces, backed by
    // CameraStreamerTokenSource and CameraRepositoryImpl respectively, so both can be injected
    // side by side.
    @Binds
    abstract CameraTypeSource2 bindCameraTypeSource2(CameraStreamerTokenSource source);

    @Binds
    abstract StreamerTokenService bindStreamerTokenService(StreamerTokenRepository repository);

    @Binds
    abstract CameraTypeSource bindCameraTypeSource(CameraRepositoryImpl repository);

    // CapsUseCase is backed by PushToTalkRepositoryImpl, while PushToTalkApi is backed by the
    // separate data-layer PushToTalkRepository, so the two interfaces do not share an instance.
    @Binds
    abstract CapsUseCase bindCapsUseCase(PushToTalkRepositoryImpl repository);

    @Binds
    abstract PushToTalkApi bindPushToTalkApi(PushToTalkRepository repository);

    @Binds
    abstract PtzView bindPtzView(StreamingUploader uploader);

    @Binds
    abstract AudioController bindAudioController(DeviceAudioController controller);

    // DateTimeRemoteSource resolves to the data-layer LowTrafficRepository.
    @Binds
    abstract DateTimeRemoteSource bindDateTimeRemoteSource(LowTrafficRepository repository);

    /** PTZ is allowed by the signed-in user's role, read when the PTZ view model is made. */
    @Provides
    static CameraApi provideCameraApi(io.swagger.server.network.repository.UserCamerasApiRepository api,
                                      ResourceProvider resources, SessionState session) {
        // The method has no scope, so each injection builds a new PtzRepositoryImpl around a new
        // PtzRepository. The PTZ flag is fixed from the session at that moment, so only instances
        // made after a role change see it.
        return new PtzRepositoryImpl(new PtzRepository(api), resources, RolePermissions.canUsePtz(session));
    }
}
