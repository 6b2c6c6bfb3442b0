package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LegacySecureStorage;

/** A4: the credentials kept for fingerprint sign-in and how the prompt's results reach the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = BiometricPromptStandIn.class, instrumentedPackages = "androidx.biometric")
public class BiometricControllerImplTest {

    /**
     * This activity belongs to the controller; each prompt below gets its own host activity and
     * fragment.
     */
    private final BiometricControllerImpl controller =
            new BiometricControllerImpl(Robolectric.setupActivity(FragmentActivity.class), new LegacySecureStorage());

    @Test
    public void savedCredentialsAreLoadedBack() {
        // A new controller starts with no stored credentials.
        assertFalse(controller.hasCredentials());
        // blockingAwait and blockingGet wait for the RxJava results, so the checks run after the
        // save and the load have finished.
        controller.saveCredentials("user@example.com", "secret").blockingAwait();
        assertTrue(controller.hasCredentials());
        assertEquals(new BiometricController.Credentials("user@example.com", "secret"), controller.loadCredentials().blockingGet());
    }

    @Test
    public void promptResultsReachTheRightCallback() {
        // A scripted FAILED attempt gives onHelp, not an error. Both the negative button and a
        // user cancel give onCancel. Lockout reaches onError with its own code.
        assertEquals("success", promptWith(BiometricPromptStandIn.SUCCESS));
        assertEquals("help", promptWith(BiometricPromptStandIn.FAILED));
        assertEquals("cancel", promptWith(BiometricPrompt.ERROR_NEGATIVE_BUTTON));
        assertEquals("cancel", promptWith(BiometricPrompt.ERROR_USER_CANCELED));
        assertEquals("error " + BiometricPrompt.ERROR_LOCKOUT, promptWith(BiometricPrompt.ERROR_LOCKOUT));
    }

    private String promptWith(int result) {
        BiometricPromptStandIn.result = result;
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so the prompt has a host when authenticate is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // A one-element array lets the anonymous callback record which method ran. It stays null
        // if no callback fires.
        final String[] got = {null};
        controller.authenticate(fragment, new BiometricController.AuthCallback() {
            @Override public void onSuccess() { got[0] = "success"; }
            @Override public void onHelp(String message) { got[0] = "help"; }
            @Override public void onCancel() { got[0] = "cancel"; }
            @Override public void onError(int code, String message) { got[0] = "error " + code; }
        });
        // Idling the main looper runs any callbacks posted back to it before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }
}
