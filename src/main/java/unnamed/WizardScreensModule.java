/*
 * Twenty-two subcomponents are declared, each with exactly one injector entry below keyed by its
 * fragment class. Adding a wizard screen takes both a subcomponent in the header list and a
 * matching @Binds, because a fragment with no entry has no injector to be found by its class. The
 * last two bindings give the RTSP interfaces their implementations.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractor;
import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractorImpl;

import ru.quadenex.videocomfort.wizard.AlreadyExistsFragment;
import ru.quadenex.videocomfort.wizard.CheckRtspFragment;
import ru.quadenex.videocomfort.wizard.ChooseCameraFragment;
import ru.quadenex.videocomfort.wizard.ChooseNetworkInterfaceFragment;
import ru.quadenex.videocomfort.wizard.InitialResetFragment;
import ru.quadenex.videocomfort.wizard.InitialStartFragment;
import ru.quadenex.videocomfort.wizard.QRCodeFragment;
import ru.quadenex.videocomfort.wizard.QRCodePrepareFragment;
import ru.quadenex.videocomfort.wizard.RegistrationFragment;
import ru.quadenex.videocomfort.wizard.RegistrationRtspFragment;
import ru.quadenex.videocomfort.wizard.ResetFragment;
import ru.quadenex.videocomfort.wizard.SearchByQRCodeFragment;
import ru.quadenex.videocomfort.wizard.SearchBySerialNumberFragment;
import ru.quadenex.videocomfort.wizard.SerialNumberErrorFragment;
import ru.quadenex.videocomfort.wizard.SerialNumberFragment;
import ru.quadenex.videocomfort.wizard.SerialNumberPrepareFragment;
import ru.quadenex.videocomfort.wizard.StartFragment;
import ru.quadenex.videocomfort.wizard.StartRtspFragment;
import ru.quadenex.videocomfort.wizard.WiFiCameraSaidFragment;
import ru.quadenex.videocomfort.wizard.WiFiErrorFragment;
import ru.quadenex.videocomfort.wizard.WiFiFragment;
import ru.quadenex.videocomfort.wizard.WiFiPrepareFragment;

/**
 * The add-a-camera wizard: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces. WizardModule provides the
 * flow description and the session shared by the steps.
 */
@Module(includes = WizardModule.class, subcomponents = {
        AlreadyExistsFragmentSubcomponent.class,
        CheckRtspFragmentSubcomponent.class,
        ChooseCameraFragmentSubcomponent.class,
        ChooseNetworkInterfaceFragmentSubcomponent.class,
        InitialResetSubcomponent.class,
        InitialStartFragmentSubcomponent.class,
        QRCodeFragmentSubcomponent.class,
        QRCodePrepareSubcomponent.class,
        RegistrationFragmentSubcomponent.class,
        RegistrationRtspFragmentSubcomponent.class,
        ResetFragmentSubcomponent.class,
        SearchByQRCodeFragmentSubcomponent.class,
        SearchBySerialNumberSubcomponent.class,
        SerialNumberErrorFragmentSubcomponent.class,
        SerialNumberSubcomponent.class,
        SerialNumberPrepareFragmentSubcomponent.class,
        WizardStartFragmentSubcomponent.class,
        StartRtspFragmentSubcomponent.class,
        WiFiCameraSaidFragmentSubcomponent.class,
        WiFiErrorFragmentSubcomponent.class,
        WiFiFragmentSubcomponent.class,
        WiFiPrepareSubcomponent.class
})
public abstract class WizardScreensModule {

    // The factory parameter is named f in every entry. Only the parameter type and the ClassKey
    // matter to Dagger, and the method name must be unique within the module.
    @Binds
    @IntoMap
    @ClassKey(AlreadyExistsFragment.class)
    abstract AndroidInjector.Factory<?> bindAlreadyExistsFragment(AlreadyExistsFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(CheckRtspFragment.class)
    abstract AndroidInjector.Factory<?> bindCheckRtspFragment(CheckRtspFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(ChooseCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindChooseCameraFragment(ChooseCameraFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(ChooseNetworkInterfaceFragment.class)
    abstract AndroidInjector.Factory<?> bindChooseNetworkInterfaceFragment(ChooseNetworkInterfaceFragmentSubcomponent.Factory f);

    // The subcomponent's name drops 'Fragment', but the key is still InitialResetFragment, and
    // lookups use the key alone.
    @Binds
    @IntoMap
    @ClassKey(InitialResetFragment.class)
    abstract AndroidInjector.Factory<?> bindInitialResetFragment(InitialResetSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(InitialStartFragment.class)
    abstract AndroidInjector.Factory<?> bindInitialStartFragment(InitialStartFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(QRCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindQRCodeFragment(QRCodeFragmentSubcomponent.Factory f);

    // As with InitialResetSubcomponent, QRCodePrepareSubcomponent is keyed by the full fragment
    // class QRCodePrepareFragment.
    @Binds
    @IntoMap
    @ClassKey(QRCodePrepareFragment.class)
    abstract AndroidInjector.Factory<?> bindQRCodePrepareFragment(QRCodePrepareSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(RegistrationFragment.class)
    abstract AndroidInjector.Factory<?> bindRegistrationFragment(RegistrationFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(RegistrationRtspFragment.class)
    abstract AndroidInjector.Factory<?> bindRegistrationRtspFragment(RegistrationRtspFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(ResetFragment.class)
    abstract AndroidInjector.Factory<?> bindResetFragment(ResetFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(SearchByQRCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchByQRCodeFragment(SearchByQRCodeFragmentSubcomponent.Factory f);

    // SearchBySerialNumberSubcomponent serves SearchBySerialNumberFragment. Renaming either class
    // requires updating this key and the header list together.
    @Binds
    @IntoMap
    @ClassKey(SearchBySerialNumberFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchBySerialNumberFragment(SearchBySerialNumberSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(SerialNumberErrorFragment.class)
    abstract AndroidInjector.Factory<?> bindSerialNumberErrorFragment(SerialNumberErrorFragmentSubcomponent.Factory f);

    // SerialNumberSubcomponent belongs to SerialNumberFragment. The similarly named
    // SerialNumberPrepareFragmentSubcomponent and SerialNumberErrorFragmentSubcomponent are
    // separate entries and must not be swapped.
    @Binds
    @IntoMap
    @ClassKey(SerialNumberFragment.class)
    abstract AndroidInjector.Factory<?> bindSerialNumberFragment(SerialNumberSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(SerialNumberPrepareFragment.class)
    abstract AndroidInjector.Factory<?> bindSerialNumberPrepareFragment(SerialNumberPrepareFragmentSubcomponent.Factory f);

    // StartFragment here is the class imported from the wizard package, and its subcomponent is
    // WizardStartFragmentSubcomponent. Because the key is the class object, a StartFragment from
    // another package would be a different key and would not collide with this one.
    @Binds
    @IntoMap
    @ClassKey(StartFragment.class)
    abstract AndroidInjector.Factory<?> bindStartFragment(WizardStartFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(StartRtspFragment.class)
    abstract AndroidInjector.Factory<?> bindStartRtspFragment(StartRtspFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(WiFiCameraSaidFragment.class)
    abstract AndroidInjector.Factory<?> bindWiFiCameraSaidFragment(WiFiCameraSaidFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(WiFiErrorFragment.class)
    abstract AndroidInjector.Factory<?> bindWiFiErrorFragment(WiFiErrorFragmentSubcomponent.Factory f);

    @Binds
    @IntoMap
    @ClassKey(WiFiFragment.class)
    abstract AndroidInjector.Factory<?> bindWiFiFragment(WiFiFragmentSubcomponent.Factory f);

    // WiFiPrepareSubcomponent, whose name drops 'Fragment', is keyed by WiFiPrepareFragment.
    @Binds
    @IntoMap
    @ClassKey(WiFiPrepareFragment.class)
    abstract AndroidInjector.Factory<?> bindWiFiPrepareFragment(WiFiPrepareSubcomponent.Factory f);

    // Code in the wizard that injects RtspInteractor receives RtspInteractorImpl.
    @Binds
    abstract RtspInteractor bindRtspInteractor(RtspInteractorImpl interactor);

    // Two types share the simple name RtspRepository. The interface in this package is bound to
    // the data-layer class of the same name, which is why that class is written fully qualified.
    @Binds
    abstract RtspRepository bindRtspRepository(ru.quadenex.videocomfort.data.repository.RtspRepository repository);
}
