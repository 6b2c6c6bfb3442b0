/*
 * Dagger members injector that fills six fields of a ProfileBaseFragment from six providers.
 * injectMembers asks each provider for a value once per call, in declaration order, and hands it
 * to a static setter. The setters are public, so the same assignments can also be made one at a
 * time without a provider.
 */
package ru.quadenex.videocomfort.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.AccessControlListWrapper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;
import ru.quadenex.videocomfort.utility.ConnectivityChecker;

import unnamed.AuthStore2;
import unnamed.HouseIdStore;

public final class ProfileBaseFragmentMembersInjector implements MembersInjector<ProfileBaseFragment> {
  private final Provider<SessionState> accountModelProvider;
  private final Provider<AuthStore2> pushSettingsProvider;
  private final Provider<BiometricController> biometricControllerProvider;
  private final Provider<ConnectivityChecker> featureCheckerProvider;
  private final Provider<HouseIdStore> townCounterProvider;
  private final Provider<AccessControlListWrapper> accessControlListProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public ProfileBaseFragmentMembersInjector(Provider<SessionState> accountModelProvider, Provider<AuthStore2> pushSettingsProvider, Provider<BiometricController> biometricControllerProvider, Provider<ConnectivityChecker> featureCheckerProvider, Provider<HouseIdStore> townCounterProvider, Provider<AccessControlListWrapper> accessControlListProvider) {
    this.accountModelProvider = accountModelProvider;
    this.pushSettingsProvider = pushSettingsProvider;
    this.biometricControllerProvider = biometricControllerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.townCounterProvider = townCounterProvider;
    this.accessControlListProvider = accessControlListProvider;
  }

  @Override
  public void injectMembers(ProfileBaseFragment instance) {
    // Each get() runs at injection time, so the fragment keeps whatever its provider returns at
    // that moment.
    injectAccountModel(instance, accountModelProvider.get());
    injectPushSettings(instance, pushSettingsProvider.get());
    injectBiometricController(instance, biometricControllerProvider.get());
    injectFeatureChecker(instance, featureCheckerProvider.get());
    injectTownCounter(instance, townCounterProvider.get());
    injectAccessControlList(instance, accessControlListProvider.get());
  }


    /**
     * The parameter name differs from the field: the SessionState goes into profileStore.
     */
    public static void injectAccountModel(ProfileBaseFragment instance, SessionState accountModel) {
        instance.profileStore = accountModel;
    }

    public static void injectPushSettings(ProfileBaseFragment instance, AuthStore2 pushSettings) {
        instance.pushSettings = pushSettings;
    }

    public static void injectBiometricController(ProfileBaseFragment instance, BiometricController biometricController) {
        instance.biometricController = biometricController;
    }

    public static void injectFeatureChecker(ProfileBaseFragment instance, ConnectivityChecker featureChecker) {
        instance.featureChecker = featureChecker;
    }

    /**
     * The HouseIdStore is written into the field named townCounter.
     */
    public static void injectTownCounter(ProfileBaseFragment instance, HouseIdStore townCounter) {
        instance.townCounter = townCounter;
    }

    /**
     * Writes to the field named accessControl.
     */
    public static void injectAccessControlList(ProfileBaseFragment instance, AccessControlListWrapper accessControlList) {
        instance.accessControl = accessControlList;
    }
}
