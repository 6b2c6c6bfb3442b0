package ru.quadenex.videocomfort.data.repository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.swagger.server.ApiClient;
import io.swagger.server.network.repository.UserCameraGroupsRepository;
import io.swagger.server.network.repository.UserCameraGroupsRepositoryImpl;
import io.swagger.server.network.repository.UserCamerasApiRepository;
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl;
import io.swagger.server.network.repository.UserGroupRepository;
import io.swagger.server.network.repository.UserGroupRepositoryImpl;
import io.swagger.server.rxapi.UsercameraGroupsApi;
import io.swagger.server.rxapi.UsercamerasApi;
import io.swagger.server.rxapi.UseruserGroupApi;

import javax.inject.Named;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraGroupsInteractorImpl;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractorImpl;
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractorImpl;
import ru.quadenex.videocomfort.model.SessionState;

import unnamed.AuthStore;
import unnamed.CameraApi3;
import unnamed.ConnectionStateSource;
import unnamed.ProfileCache;
import unnamed.ServerTimeSource;
import unnamed.SettingsSource;
import unnamed.WebsocketTokenSource;
import unnamed.WizardSource;

/**
 * The session state, the VC server's camera and group APIs, and the implementations behind the
 * data layer's interfaces.
 */
@Module
public abstract class DataModule {

    @Provides
    @ApplicationScope
    static SessionState provideSessionState() {
        return new SessionState();
    }

    @Provides
    @ApplicationScope
    static UsercamerasApi provideRxUsercamerasApi(@Named("VcApi") ApiClient client) {
        return client.createService(UsercamerasApi.class);
    }

    @Provides
    @ApplicationScope
    static UsercameraGroupsApi provideRxUsercameraGroupsApi(@Named("VcApi") ApiClient client) {
        return client.createService(UsercameraGroupsApi.class);
    }

    @Provides
    @ApplicationScope
    static UseruserGroupApi provideRxUseruserGroupApi(@Named("VcApi") ApiClient client) {
        return client.createService(UseruserGroupApi.class);
    }

    @Binds
    abstract UserCamerasApiRepository bindUserCamerasApiRepository(UserCamerasApiRepositoryImpl repository);

    @Binds
    abstract UserCameraGroupsRepository bindUserCameraGroupsRepository(UserCameraGroupsRepositoryImpl repository);

    @Binds
    abstract UserGroupRepository bindUserGroupRepository(UserGroupRepositoryImpl repository);

    @Binds
    abstract ProfileCache bindProfileCache(UserRepositoryImpl repository);

    @Binds
    abstract ServerTimeSource bindServerTimeSource(ServerTimeRepository repository);

    @Binds
    abstract SettingsSource bindSettingsSource(SettingsRepository repository);

    @Binds
    abstract ConnectionStateSource bindConnectionStateSource(EstoreKindsRepository repository);

    @Binds
    abstract AuthStore bindAuthStore(CameraRepositoryImpl repository);

    @Binds
    abstract CameraApi3 bindCameraApi3(BakedFilesRepository repository);

    @Binds
    abstract WebsocketTokenSource bindWebsocketTokenSource(WebsocketTokenRepository repository);

    @Binds
    abstract WizardSource bindWizardSource(WizardDataLoader loader);

    @Binds
    abstract CameraInteractor bindCameraInteractor(CameraInteractorImpl interactor);

    @Binds
    abstract CameraGroupInteractor bindCameraGroupInteractor(CameraGroupsInteractorImpl interactor);

    @Binds
    abstract ClipDownloadInteractor bindClipDownloadInteractor(ClipDownloadInteractorImpl interactor);
}
