/*
 * Dagger module that creates application-scoped singletons from the App instance it is built with.
 * Providers that need a Context receive the one from getAppContext, so they all hold the
 * application context rather than any activity. The secure storage and biometric providers choose
 * their implementation by the same API level check (JELLY_BEAN_MR2, API 18). The biometric
 * controller is built on top of the secure storage provided here, so the two stay consistent on a
 * given device. Because each provider is scoped, Dagger calls it at most once per component and
 * then reuses the result.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.broadcast.NetworkConnectionHelper
import ru.quadenex.videocomfort.data.room.AppDatabase
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.metrics.CompositeMetrics
import ru.quadenex.videocomfort.model.SessionState
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricControllerImpl
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.UnsupportedBiometricController
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler

@Module
class AppModule(private val app: App) {

    @Provides
    @ApplicationScope
    fun getAppContext(): Context {
        return app.applicationContext
    }

    @Provides
    @ApplicationScope
    fun provideGson(): Gson = Gson()

    @Provides
    @ApplicationScope
    fun provideDeviceInfo(context: Context): SecureStorage {
        // From API 18 up KeystoreCrypto is used, and older devices get LegacySecureStorage;
        // provideBiometricController repeats this check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            KeystoreCrypto(context)
        } else {
            LegacySecureStorage()
        }
    }

    @Provides
    @ApplicationScope
    fun provideLocalBroadcastManager(
        context: Context
    ): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    @Provides
    @ApplicationScope
    fun provideContextHelper(context: Context): ResourceProvider =
        AndroidResourceProvider(context)

    /**
     * Metrics are tied to the App instance and to the environment name taken from the injected
     * ServerConfig.
     */
    @Provides
    @ApplicationScope
    fun provideMetrics(
        serverConfig: ServerConfig
    ): CompositeMetrics = CompositeMetrics.create(app, serverConfig.environmentName)

    /**
     * The database file is named "database", and migrations come from AppDatabase.getMigration().
     * If a schema version change has no matching migration, Room fails when it opens the database,
     * because no destructive fallback is configured.
     */
    @Provides
    @ApplicationScope
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "database")
            .addMigrations(AppDatabase.getMigration())
            .build()

    @Provides
    @ApplicationScope
    fun provideResources(): Resources = Resources.getSystem()

    @Provides
    @ApplicationScope
    fun provideChuckerCollector(context: Context): ChuckerCollector {
        // Chucker posts a notification for captured traffic and keeps each captured transaction
        // for one day.
        return ChuckerCollector(
            context = context,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_DAY
        )
    }

    @Provides
    @ApplicationScope
    fun provideBiometricController(
        context: Context,
        secureStorage: SecureStorage
    ): BiometricController {
        // This check matches provideDeviceInfo, so BiometricControllerImpl is only built where the
        // secure storage it receives is KeystoreCrypto.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BiometricControllerImpl(context, secureStorage)
        } else {
            UnsupportedBiometricController()
        }
    }

    @Provides
    @ApplicationScope
    fun provideWebSocketHandler(
        networkConnectionHelper: NetworkConnectionHelper,
        taskScheduler: TaskScheduler,
        cameraInteractor: CameraInteractor,
        sessionState: SessionState,
        lowTrafficModeHandler: LowTrafficModeHandler
    ): CameraListener {
        // All five dependencies are passed positionally to CameraListener.create, so their order
        // must match that factory.
        return CameraListener.create(networkConnectionHelper, taskScheduler, cameraInteractor, sessionState, lowTrafficModeHandler)
    }
}
