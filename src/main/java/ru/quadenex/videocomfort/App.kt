/*
 * Sets up the application process. It lazily builds the Dagger component, installs it as the
 * Android injector, keeps it in a static field for the companion getters, and then runs startup
 * work. onCreate initializes AppPreferences first, so the first-launch check in initialize can
 * read it. Startup registers a timezone-change receiver, records a first or later start in the
 * metrics, registers Chucker's crash handler and creates a notification channel for each
 * PushNotificationChannels value.
 */
package ru.quadenex.videocomfort

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.multidex.MultiDex
import com.chuckerteam.chucker.api.Chucker
import com.chuckerteam.chucker.api.ChuckerCollector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.metrics.CompositeMetrics
import ru.quadenex.videocomfort.network.fcm.PushNotificationChannels
import unnamed.AppComponent
import unnamed.AppModule
import unnamed.VideoComfortComponent
import javax.inject.Inject

open class App : Application(), HasAndroidInjector {

    /**
     * Built on first access, which is the install call in onCreate; because it is protected open,
     * a subclass can supply another component.
     */
    protected open val appComponent: AppComponent by lazy {
        VideoComfortComponent
                .builder()
                .setAppModule(AppModule(this))
                .build()
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var metrics: CompositeMetrics

    @Inject
    lateinit var chuckerCollector: ChuckerCollector

    @Inject
    lateinit var screenShotOkHttpClient: OkHttpClient

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install has to run here, before classes from secondary dex files are loaded.
        MultiDex.install(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate() {
        AppPreferences.init(applicationContext)
        super.onCreate()
        AndroidInjectorInstaller.install(this, appComponent)
        // Setting the static field here makes getInjector, getInstance and getAppComponent2
        // usable; before this they throw, since appInject is lateinit.
        setInjector(appComponent)
        // Runs last because it reads the injected metrics and chuckerCollector fields, which throw
        // if still unset.
        initialize()
    }

    private fun setInjector(appComponent: AppInjector) {
        appInject = appComponent
    }

    private fun createNotificationChannel(channelId: String, channelName: String, channelDescription: String) {
        // Notification channels exist only from API 26, so older devices create none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = channelDescription
            }.also {
                getSystemService(NotificationManager::class.java)?.createNotificationChannel(it)
            }
        }
    }

    private fun createNotificationChannels() {
        PushNotificationChannels.values().forEach {
            createNotificationChannel(it.id, it.title, it.description)
        }
    }

    private fun initialize() {
        val timezoneChangedReceiver = TimezoneChangedReceiver()
        val intentFilter = IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
        applicationContext.registerReceiver(timezoneChangedReceiver, intentFilter)
        if (AppPreferences.isFirstLaunch()) {
            metrics.trackFirstStart()
        } else {
            metrics.trackSecondStart()
        }
        Chucker.registerDefaultCrashHandler(chuckerCollector)

        createNotificationChannels()
    }

    companion object {

        private lateinit var appInject: AppInjector

        @Deprecated("Use an normal inject")
        @JvmStatic
        fun getInjector(): AppInjector {
            return appInject
        }

        @JvmStatic
        fun getInstance(): AppInjector = appInject

        /**
         * The same object as getInjector(), as the component that also hands out its bindings.
         */
        @JvmStatic
        fun getAppComponent2(): AppComponent = appInject as AppComponent
    }
}
