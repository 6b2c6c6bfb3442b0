/*
 * Assembles the application-wide object graph from every module the app uses. ApplicationScope
 * bindings in those modules live once per built component. AndroidSupportInjectionModule supplies
 * the map-based dispatching injectors that the screen modules fill.
 */
package unnamed;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import ru.quadenex.core.di.scope.ApplicationScope;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.AppInjector;
import ru.quadenex.videocomfort.data.repository.DataModule;

/**
 * The application's object graph. App builds it through VideoComfortComponent and keeps it as its
 * AppInjector; activities and fragments are injected through the subcomponents bound in
 * AndroidInjectorsModule.
 */
@ApplicationScope
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AndroidInjectorsModule.class,
        ViewModelModule.class,
        BindingsModule.class,
        AccountScreensModule.class,
        CamerasScreensModule.class,
        DetectorsScreensModule.class,
        VideoScreensModule.class,
        EventsScreensModule.class,
        WizardScreensModule.class,
        KeysScreensModule.class,
        LiveScreensModule.class,
        AppModule.class,
        ApiServiceModule.class,
        NetworkModule.class,
        InterceptorModule.class,
        DatabaseModule.class,
        KeysModule.class,
        ModelModule.class,
        WizardModule.class,
        ManageApiModule.class,
        ApiModule.class,
        KeyPaymentApiModule.class,
        CacheModule.class,
        DataModule.class
})
public interface AppComponent extends AppInjector {

    // Fills the @Inject fields of the App instance passed in; it does not construct App.
    void inject(App app);

    ServerConfig serverConfig();

    // The builder takes only an AppModule instance; Dagger creates the other modules itself when
    // they need no arguments.
    @Component.Builder
    interface Builder {
        Builder setAppModule(AppModule appModule);

        AppComponent build();
    }
}
