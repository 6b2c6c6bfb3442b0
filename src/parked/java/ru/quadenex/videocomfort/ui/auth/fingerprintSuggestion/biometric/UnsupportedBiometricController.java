package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric;

import androidx.fragment.app.Fragment;

import io.reactivex.t;

import org.jetbrains.annotations.NotNull;

/**
 * Reports no stored credentials, and throws IllegalStateException from both save and load.
 */
public final class UnsupportedBiometricController implements BiometricController {
    @Override
    public boolean getHasCredentials() {
        return false;
    }

    @Override
    @NotNull
    public io.reactivex.a saveCredentials(@NotNull String login, @NotNull String password) {
        throw new IllegalStateException("Biometric Controller not available on API lower than 18");
    }

    @Override
    @NotNull
    public t<Credentials> loadCredentials() {
        throw new IllegalStateException("Biometric Controller not available on API lower than 18");
    }

    /**
     * Does nothing, so the callback is never invoked.
     */
    @Override
    public void authenticate2(@NotNull Fragment fragment, @NotNull AuthCallback authCallback) {
    }
}
