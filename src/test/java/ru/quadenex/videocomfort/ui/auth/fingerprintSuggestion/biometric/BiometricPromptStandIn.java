package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's fingerprint prompt under Robolectric (needs instrumentedPackages
 * "androidx.biometric"): authenticate() answers at once with the result set in {@link #result}:
 * SUCCESS, FAILED (one rejected finger) or an error code of BiometricPrompt.
 */
@Implements(BiometricPrompt.class)
public class BiometricPromptStandIn {
    public static final int SUCCESS = -1;
    public static final int FAILED = -2;
    public static int result = SUCCESS;

    private BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void __constructor__(Fragment fragment, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        this.callback = callback;
    }

    @Implementation
    protected void authenticate(BiometricPrompt.PromptInfo info) throws Exception {
        if (result == SUCCESS) {
            Constructor<BiometricPrompt.AuthenticationResult> c = BiometricPrompt.AuthenticationResult.class
                    .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
            c.setAccessible(true);
            callback.onAuthenticationSucceeded(c.newInstance(null, 2));
        } else if (result == FAILED) {
            callback.onAuthenticationFailed();
        } else {
            callback.onAuthenticationError(result, "Ошибка " + result);
        }
    }
}
