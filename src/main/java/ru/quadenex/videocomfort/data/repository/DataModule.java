/*
 * Tells Dagger which concrete class to supply for each of eight data-layer and interactor
 * interfaces. Each abstract @Binds method maps its return type to its parameter type, so none of
 * these methods is ever called at run time.
 */
package ru.quadenex.videocomfort.data.repository;

import dagger.Binds;
import dagger.Module;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupsInteractorImpl;
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractorImpl;

import unnamed.CameraApi3;
import unnamed.ConnectionStateSource;
import unnamed.ProfileCache;
import unnamed.ServerTimeSource;
import unnamed.SettingsSource;
import unnamed.WizardSource;

/**
 * The implementations behind the data layer's interfaces that BindingsModule does not bind (the
 * session state, APIs, camera repository and interactor come from CacheModule and BindingsModule).
 */
@Module
public abstract class DataModule {

    @Binds
    abstract ProfileCache bindProfileCache(UserRepositoryImpl repository);

    @Binds
    abstract ServerTimeSource bindServerTimeSource(ServerTimeRepository repository);

    @Binds
    abstract SettingsSource bindSettingsSource(SettingsRepository repository);

    @Binds
    abstract ConnectionStateSource bindConnectionStateSource(EstoreKindsRepository repository);

    @Binds
    abstract CameraApi3 bindCameraApi3(BakedFilesRepository repository);

    @Binds
    abstract WizardSource bindWizardSource(WizardDataLoader loader);

    /**
     * The interactors are bound beside the data sources. A second binding of the same interface in
     * another included module would be a duplicate-binding compile error.
     */
    @Binds
    abstract CameraGroupInteractor bindCameraGroupInteractor(CameraGroupsInteractorImpl interactor);

    @Binds
    abstract ClipDownloadInteractor bindClipDownloadInteractor(ClipDownloadInteractorImpl interactor);
}
