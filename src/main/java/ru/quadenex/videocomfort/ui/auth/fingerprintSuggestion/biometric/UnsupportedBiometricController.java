/*
 * BiometricController that reports no stored credentials, refuses to save or load them, and
 * ignores authentication requests.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric;

import androidx.fragment.app.Fragment;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class UnsupportedBiometricController implements BiometricController {
    @Override
    public boolean hasCredentials() {
        return false;
    }

    @Override
    @NotNull
    public Completable saveCredentials(@NotNull String login, @NotNull String password) {
        // Throws IllegalStateException instead of returning a failing Completable, so the error
        // surfaces at the call site rather than on subscription.
        throw new IllegalStateException("Biometric Controller not available on API lower than 18");
    }

    @Override
    @NotNull
    public Single<Credentials> loadCredentials() {
        throw new IllegalStateException("Biometric Controller not available on API lower than 18");
    }

    /**
     * Does nothing, so the callback is never invoked.
     */
    @Override
    public void authenticate(@NotNull Fragment fragment, @NotNull AuthCallback authCallback) {
    }
}
