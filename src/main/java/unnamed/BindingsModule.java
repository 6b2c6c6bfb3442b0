/*
 * Maps the app's interfaces to their concrete classes and builds the VC server's HTTP stack. Most
 * methods are @Binds, which add no code and alias one type to another; the @Provides methods
 * construct objects by hand. The named VcApi ApiClient is made once per component from an
 * OkHttpClient with the named interceptors and an authenticator. PublicApi, UserApi and
 * UsercamerasApi here, and the user group API in AccountScreensModule, are all created from that
 * client.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.swagger.server.ApiClient;
import io.swagger.server.network.repository.PublicRepository;
import io.swagger.server.network.repository.PublicRepositoryImpl;
import io.swagger.server.network.repository.UserApiRepository;
import io.swagger.server.network.repository.UserApiRepositoryImpl;
import io.swagger.server.network.repository.version.MobileVersionRepository;
import io.swagger.server.network.repository.version.MobileVersionRepositoryImpl;
import io.swagger.server.rxapi.PublicApi;
import io.swagger.server.rxapi.UserApi;
import io.swagger.dmh.network.repository.ManageApiRepository;
import io.swagger.dmh.network.repository.ManageApiRepositoryImpl;

import java.util.Arrays;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.videocomfort.data.repository.EnvironmentRepository;
import ru.quadenex.videocomfort.data.repository.FingerprintPreferenceRepository;
import ru.quadenex.videocomfort.data.repository.SessionTokenStorage;
import ru.quadenex.videocomfort.domain.interactor.version.MobileVersionInteractor;
import ru.quadenex.videocomfort.domain.interactor.version.MobileVersionInteractorImpl;

/**
 * The implementations behind the app's interfaces, and the VC server's client and APIs.
 */
@Module
public abstract class BindingsModule {

    @Binds
    @ApplicationScope
    abstract ServerConfig bindServerConfig(EnvironmentRepository repository);

    @Binds
    abstract AppRatingStore bindAppRatingStore(AppRatingStorage storage);

    /**
     * AuthRepositoryImpl here is the class in this package, while bindAuthRepository uses the one
     * in data.repository. The two share a simple name, so the package decides which one is bound.
     */
    @Binds
    abstract AuthChecker bindAuthChecker(AuthRepositoryImpl repository);

    @Binds
    abstract AppSettings bindAppSettings(SessionTokenStorage storage);

    @Binds
    abstract AuthStore2 bindAuthStore2(FingerprintPreferenceRepository repository);

    @Binds
    abstract AuthRepository bindAuthRepository(ru.quadenex.videocomfort.data.repository.AuthRepositoryImpl repository);

    /**
     * Both sides have the same simple name: the interface is this package's DeviceInfoProvider,
     * and the implementation is the data.repository class.
     */
    @Binds
    abstract DeviceInfoProvider bindDeviceInfoProvider(ru.quadenex.videocomfort.data.repository.DeviceInfoProvider provider);

    @Binds
    abstract PublicRepository bindPublicRepository(PublicRepositoryImpl repository);

    @Binds
    abstract UserApiRepository bindUserApiRepository(UserApiRepositoryImpl repository);

    @Binds
    abstract ManageApiRepository bindManageApiRepository(ManageApiRepositoryImpl repository);

    @Binds
    abstract io.swagger.server.network.repository.UserCamerasApiRepository bindUserCamerasApiRepository(io.swagger.server.network.repository.UserCamerasApiRepositoryImpl repository);

    @Binds
    abstract ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor bindCameraInteractor(ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractorImpl interactor);

    /**
     * The camera interface AuthStore is backed by the camera repository.
     */
    @Binds
    abstract AuthStore bindAuthStore(ru.quadenex.videocomfort.data.repository.CameraRepositoryImpl repository);

    @Binds
    abstract WebsocketTokenSource bindWebsocketTokenSource(ru.quadenex.videocomfort.data.repository.WebsocketTokenRepository repository);

    /** One for the app: the wizard stores the attached camera, the video and settings screens hand it on. */
    @Provides
    @ApplicationScope
    static ru.quadenex.videocomfort.model.SelectedCamera provideSelectedCamera() {
        return new ru.quadenex.videocomfort.model.SelectedCamera();
    }

    /**
     * This binding is unscoped, so each injection builds a new repository around the shared
     * PublicApi, and each MobileVersionInteractor below gets its own repository.
     */
    @Provides
    static MobileVersionRepository provideMobileVersionRepository(PublicApi api) {
        return new MobileVersionRepositoryImpl(api);
    }

    @Provides
    static MobileVersionInteractor provideMobileVersionInteractor(MobileVersionRepository repository) {
        return new MobileVersionInteractorImpl(repository);
    }

    /**
     * The VC server client: the current environment's base URL, its authorization, a request id,
     * server errors turned into exceptions, Chucker and logcat; a 401 is reported to
     * RequestSubjectInterceptor.
     */
    @Provides
    @ApplicationScope
    @Named("VcApi")
    static ApiClient provideVcApiClient(RetrofitFactory retrofitFactory,
                                        OkHttpClientFactory2 okHttpClientFactory,
                                        ServerConfig serverConfig,
                                        RequestSubjectInterceptor authenticator,
                                        @Named("VcAuthInterceptor") Interceptor authInterceptor,
                                        @Named("XRequestIdInterceptor") Interceptor requestIdInterceptor,
                                        @Named("NetworkErrorInterceptor") Interceptor networkErrorInterceptor,
                                        @Named("ChuckInterceptor") Interceptor chuckInterceptor,
                                        @Named("LoggingInterceptor") Interceptor loggingInterceptor) {
        // The interceptors are handed to the factory in this list order; the three numbers are
        // passed through to OkHttpClientFactory2 as they stand.
        OkHttpClient client = okHttpClientFactory.buildClient(Arrays.asList(authInterceptor, requestIdInterceptor,
                networkErrorInterceptor, chuckInterceptor, loggingInterceptor), authenticator, 30L, 120L, 60L);
        // getBaseUrl() is called once, when the scoped client is first created, not per request.
        return new ApiClient(retrofitFactory.createRetrofit(client, serverConfig.getBaseUrl(), client));
    }

    @Provides
    @ApplicationScope
    static PublicApi providePublicApi(@Named("VcApi") ApiClient client) {
        return client.createService(PublicApi.class);
    }

    /**
     * This UserApi is the RxJava interface from io.swagger.server.rxapi, a different type from the
     * io.swagger.server.api.UserApi that AcceptInviteRequest calls with execute().
     */
    @Provides
    @ApplicationScope
    static UserApi provideRxUserApi(@Named("VcApi") ApiClient client) {
        return client.createService(UserApi.class);
    }

    /**
     * Like the other services, this one is scoped, so it is created once per component.
     */
    @Provides
    @ApplicationScope
    static io.swagger.server.rxapi.UsercamerasApi provideRxUsercamerasApi(@Named("VcApi") ApiClient client) {
        return client.createService(io.swagger.server.rxapi.UsercamerasApi.class);
    }
}
