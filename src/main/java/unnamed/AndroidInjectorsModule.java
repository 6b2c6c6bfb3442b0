/*
 * Registers seven top-level screens, the main activity and six fragments, in the class-keyed
 * factory map that dagger.android dispatches on. Listing a subcomponent in the module's
 * subcomponents makes Dagger generate it as a child of the including component. The @Binds
 * @IntoMap entry is what lets injection of that class reach it.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.auth.AuthFragment;
import ru.quadenex.videocomfort.screens.loading.LoadingFragment;
import ru.quadenex.videocomfort.screens.start.StartFragment;
import ru.quadenex.videocomfort.ui.auth.entrance.FingerprintEntranceFragment;
import ru.quadenex.videocomfort.welcome.AcceptInviteFragment;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;

/**
 * Binds each screen's subcomponent factory into the map that DispatchingAndroidInjector reads, so
 * AndroidInjection and AndroidSupportInjection find an injector for every injected screen.
 */
@Module(subcomponents = {
        AcceptInviteFragmentSubcomponent.class,
        AuthFragmentSubcomponent.class,
        FingerprintEntranceSubcomponent.class,
        LoadingSubcomponent.class,
        MainActivitySubcomponent.class,
        StartFragmentSubcomponent.class,
        WelcomeFragmentSubcomponent.class
})
public abstract class AndroidInjectorsModule {

    // Each @Binds here hands out the subcomponent's generated Factory under the wildcard type the
    // map requires.
    @Binds
    @IntoMap
    @ClassKey(AcceptInviteFragment.class)
    abstract AndroidInjector.Factory<?> bindAcceptInviteFragment(AcceptInviteFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(AuthFragment.class)
    abstract AndroidInjector.Factory<?> bindAuthFragment(AuthFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(FingerprintEntranceFragment.class)
    abstract AndroidInjector.Factory<?> bindFingerprintEntrance(FingerprintEntranceSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(LoadingFragment.class)
    abstract AndroidInjector.Factory<?> bindLoading(LoadingSubcomponent.Factory factory);

    // The activity shares one map with the fragments. The lookup uses the injected object's exact
    // runtime class, so a subclass of MainActivity would find no factory here.
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindMainActivity(MainActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(StartFragment.class)
    abstract AndroidInjector.Factory<?> bindStartFragment(StartFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(WelcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindWelcomeFragment(WelcomeFragmentSubcomponent.Factory factory);
}
