package ru.quadenex.videocomfort.ui.auth.entrance;

import dagger.b;

import io.swagger.server.rxapi.PublicApi;

import ru.quadenex.videocomfort.metrics.CompositeMetrics;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;

import unnamed.AppSettings;
import unnamed.AuthStore2;

/**
 * Static setters that write each dependency straight into a package-visible field of the fragment.
 * Method names do not follow field names: injectNavigator fills userSettingsRepository and
 * injectSettings fills authDataRepository.
 */
public final class FingerprintEntranceFragmentMembersInjector implements b<FingerprintEntranceFragment> {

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
