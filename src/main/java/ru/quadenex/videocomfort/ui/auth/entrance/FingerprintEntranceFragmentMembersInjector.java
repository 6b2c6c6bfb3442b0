/*
 * Dagger members injector that fills five fields of a FingerprintEntranceFragment from the
 * providers given to its constructor. injectMembers takes one instance from each provider and
 * passes it to the matching static inject method, which writes the fragment field directly. Those
 * static methods can also be called on their own to set a single field. Because the fields are
 * assigned by direct access, they must stay visible to this package.
 */
package ru.quadenex.videocomfort.ui.auth.entrance;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.swagger.server.rxapi.PublicApi;

import ru.quadenex.videocomfort.metrics.CompositeMetrics;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;

import unnamed.AppSettings;
import unnamed.AuthStore2;

public final class FingerprintEntranceFragmentMembersInjector implements MembersInjector<FingerprintEntranceFragment> {
  private final Provider<AuthStore2> navigatorProvider;
  private final Provider<PublicApi> apiProvider;
  private final Provider<CompositeMetrics> metricsProvider;
  private final Provider<BiometricController> biometricControllerProvider;
  private final Provider<AppSettings> settingsProvider;

  public FingerprintEntranceFragmentMembersInjector(Provider<AuthStore2> navigatorProvider, Provider<PublicApi> apiProvider, Provider<CompositeMetrics> metricsProvider, Provider<BiometricController> biometricControllerProvider, Provider<AppSettings> settingsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.metricsProvider = metricsProvider;
    this.biometricControllerProvider = biometricControllerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(FingerprintEntranceFragment instance) {
    // Each provider is asked once per injectMembers call, in this fixed order. A provider that
    // creates new instances therefore gives each injected fragment its own object.
    injectNavigator(instance, navigatorProvider.get());
    injectApi(instance, apiProvider.get());
    injectMetrics(instance, metricsProvider.get());
    injectBiometricController(instance, biometricControllerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }


    /**
     * The AuthStore2 goes into userSettingsRepository, not a field named after the method. In the
     * same way, injectSettings writes the AppSettings into authDataRepository.
     */
    public static void injectNavigator(FingerprintEntranceFragment fingerprintEntranceFragment, AuthStore2 authStore2) {
        fingerprintEntranceFragment.userSettingsRepository = authStore2;
    }

    public static void injectApi(FingerprintEntranceFragment fingerprintEntranceFragment, PublicApi publicApi) {
        fingerprintEntranceFragment.rxPublicApi = publicApi;
    }

    public static void injectMetrics(FingerprintEntranceFragment fingerprintEntranceFragment, CompositeMetrics compositeMetrics) {
        fingerprintEntranceFragment.metrics = compositeMetrics;
    }

    public static void injectBiometricController(FingerprintEntranceFragment fingerprintEntranceFragment, BiometricController biometricController) {
        fingerprintEntranceFragment.biometricController = biometricController;
    }

    public static void injectSettings(FingerprintEntranceFragment fingerprintEntranceFragment, AppSettings appSettings) {
        fingerprintEntranceFragment.authDataRepository = appSettings;
    }
}
