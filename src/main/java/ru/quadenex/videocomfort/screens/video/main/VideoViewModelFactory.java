/*
 * Dagger factory that builds a new VideoViewModel on each get call. It keeps fifteen providers
 * and, inside get, asks each one once, passing the results positionally in the order the fields
 * are declared. The constructor and the static create take the providers in that same order and
 * only store them. A change to VideoViewModel's constructor therefore has to be mirrored in the
 * fields, both parameter lists and the argument list in get.
 */
package ru.quadenex.videocomfort.screens.video.main;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.PermissionHelper;

import unnamed.AuthStore;
import unnamed.CameraRepository;
import unnamed.CameraTypeSource;
import unnamed.CameraTypeSource2;
import unnamed.CapsUseCase;
import unnamed.ChannelUseCase;
import unnamed.FragmentsSource;
import unnamed.ResourceProvider;

/**
 * Фабрика для производства класса VideoViewModel.
 */
public final class VideoViewModelFactory implements Factory<VideoViewModel> {

    /**
     * Supplies an AuthStore, the first VideoViewModel argument.
     */
    private final Provider<AuthStore> videoUseCase;

    /**
     * Supplies a ResourceProvider, the second argument.
     */
    private final Provider<ResourceProvider> playbackUseCase;

    /**
     * Supplies the SessionState, the third argument.
     */
    private final Provider<SessionState> serverConfig;

    /**
     * Supplies the UserCamerasApiRepository, the fourth argument.
     */
    private final Provider<UserCamerasApiRepository> cameraRepository;

    /**
     * Класс Gson.
     */
    private final Provider<Gson> gson;

    /**
     * Supplies a PermissionHelper, the sixth argument.
     */
    private final Provider<PermissionHelper> settings;

    /**
     * Supplies a CapsUseCase, the seventh argument.
     */
    private final Provider<CapsUseCase> capsUseCase;

    /**
     * Supplies a CameraInteractor, the eighth argument.
     */
    private final Provider<CameraInteractor> cameraInteractor;

    /**
     * Supplies a ChannelUseCase, the ninth argument.
     */
    private final Provider<ChannelUseCase> channelUseCase;

    /**
     * Supplies a CameraTypeSource, the tenth argument.
     */
    private final Provider<CameraTypeSource> snapshotUseCase;

    /**
     * Supplies a CameraTypeSource2, the eleventh argument.
     */
    private final Provider<CameraTypeSource2> timelineUseCase;

    /**
     * Supplies a FragmentsSource, the twelfth argument.
     */
    private final Provider<FragmentsSource> archiveUseCase;

    /**
     * Supplies a CameraRepository, the thirteenth argument.
     */
    private final Provider<CameraRepository> settingsUseCase;

    /**
     * Image loader.
     */
    private final Provider<ImageLoader> imageLoader;

    /**
     * Слушатель широковещательных сообщений от камер.
     */
    private final Provider<CameraBroadcastReceiver> broadcastReceiverProvider;

    /**
     * Stores each provider without calling it; no dependency is created until get runs.
     */
    public VideoViewModelFactory(
            Provider<AuthStore> videoUseCase,
            Provider<ResourceProvider> playbackUseCase,
            Provider<SessionState> serverConfig,
            Provider<UserCamerasApiRepository> cameraRepository,
            Provider<Gson> gson,
            Provider<PermissionHelper> settings,
            Provider<CapsUseCase> capsUseCase,
            Provider<CameraInteractor> cameraInteractor,
            Provider<ChannelUseCase> channelUseCase,
            Provider<CameraTypeSource> snapshotUseCase,
            Provider<CameraTypeSource2> timelineUseCase,
            Provider<FragmentsSource> archiveUseCase,
            Provider<CameraRepository> settingsUseCase,
            Provider<ImageLoader> imageLoader,
            Provider<CameraBroadcastReceiver> broadcastReceiverProvider) {
        this.videoUseCase = videoUseCase;
        this.playbackUseCase = playbackUseCase;
        this.serverConfig = serverConfig;
        this.cameraRepository = cameraRepository;
        this.gson = gson;
        this.settings = settings;
        this.capsUseCase = capsUseCase;
        this.cameraInteractor = cameraInteractor;
        this.channelUseCase = channelUseCase;
        this.snapshotUseCase = snapshotUseCase;
        this.timelineUseCase = timelineUseCase;
        this.archiveUseCase = archiveUseCase;
        this.settingsUseCase = settingsUseCase;
        this.imageLoader = imageLoader;
        this.broadcastReceiverProvider = broadcastReceiverProvider;
    }

    /**
     * Static counterpart of the constructor, with the same parameter order.
     */
    public static VideoViewModelFactory create(
            Provider<AuthStore> videoUseCase,
            Provider<ResourceProvider> playbackUseCase,
            Provider<SessionState> serverConfig,
            Provider<UserCamerasApiRepository> cameraRepository,
            Provider<Gson> gson,
            Provider<PermissionHelper> settings,
            Provider<CapsUseCase> capsUseCase,
            Provider<CameraInteractor> cameraInteractor,
            Provider<ChannelUseCase> channelUseCase,
            Provider<CameraTypeSource> snapshotUseCase,
            Provider<CameraTypeSource2> timelineUseCase,
            Provider<FragmentsSource> archiveUseCase,
            Provider<CameraRepository> settingsUseCase,
            Provider<ImageLoader> imageLoader,
            Provider<CameraBroadcastReceiver> broadcastReceiverProvider) {
        return new VideoViewModelFactory(
                videoUseCase,
                playbackUseCase,
                serverConfig,
                cameraRepository,
                gson,
                settings,
                capsUseCase,
                cameraInteractor,
                channelUseCase,
                snapshotUseCase,
                timelineUseCase,
                archiveUseCase,
                settingsUseCase,
                imageLoader,
                broadcastReceiverProvider
        );
    }

    @Override
    public VideoViewModel get() {
        // Each provider is queried once per call; arguments are positional, so their order must
        // match VideoViewModel's constructor exactly.
        return new VideoViewModel(
                videoUseCase.get(),
                playbackUseCase.get(),
                serverConfig.get(),
                cameraRepository.get(),
                gson.get(),
                settings.get(),
                capsUseCase.get(),
                cameraInteractor.get(),
                channelUseCase.get(),
                snapshotUseCase.get(),
                timelineUseCase.get(),
                archiveUseCase.get(),
                settingsUseCase.get(),
                imageLoader.get(),
                broadcastReceiverProvider.get()
        );
    }
}
