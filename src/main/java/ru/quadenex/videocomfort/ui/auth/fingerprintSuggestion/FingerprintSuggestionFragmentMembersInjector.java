/*
 * Dagger members injector for FingerprintSuggestionFragment that sets two fields: an AuthStore2
 * into userSettingsRepository and a BiometricController into biometricController. injectMembers
 * takes one instance from each provider per call and delegates to the static setters. Those
 * setters write the fields directly and can also be used on their own.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;

import unnamed.AuthStore2;

public final class FingerprintSuggestionFragmentMembersInjector implements MembersInjector<FingerprintSuggestionFragment> {
  private final Provider<AuthStore2> navigatorProvider;
  private final Provider<BiometricController> biometricControllerProvider;

  public FingerprintSuggestionFragmentMembersInjector(Provider<AuthStore2> navigatorProvider, Provider<BiometricController> biometricControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.biometricControllerProvider = biometricControllerProvider;
  }

  @Override
  public void injectMembers(FingerprintSuggestionFragment instance) {
    // The navigator is injected first, then the biometric controller. Each provider's get runs
    // once for every injected fragment.
    injectNavigator(instance, navigatorProvider.get());
    injectBiometricController(instance, biometricControllerProvider.get());
  }


    public static void injectNavigator(FingerprintSuggestionFragment fingerprintSuggestionFragment, AuthStore2 authStore2) {
        fingerprintSuggestionFragment.userSettingsRepository = authStore2;
    }

    public static void injectBiometricController(FingerprintSuggestionFragment fingerprintSuggestionFragment, BiometricController biometricController) {
        fingerprintSuggestionFragment.biometricController = biometricController;
    }
}
