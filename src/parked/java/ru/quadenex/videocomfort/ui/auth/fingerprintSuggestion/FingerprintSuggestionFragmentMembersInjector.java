package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion;

import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;

import unnamed.AuthStore2;

/**
 * Static setters for the fragment's package-visible fields. injectNavigator fills
 * userSettingsRepository, not a field named after the method.
 */
public final class FingerprintSuggestionFragmentMembersInjector implements dagger.b<FingerprintSuggestionFragment> {

    public static void injectNavigator(FingerprintSuggestionFragment fingerprintSuggestionFragment, AuthStore2 authStore2) {
        fingerprintSuggestionFragment.userSettingsRepository = authStore2;
    }

    public static void injectBiometricController(FingerprintSuggestionFragment fingerprintSuggestionFragment, BiometricController biometricController) {
        fingerprintSuggestionFragment.biometricController = biometricController;
    }
}
