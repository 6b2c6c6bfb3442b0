package ru.quadenex.videocomfort.ui.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;
import ru.quadenex.videocomfort.profile.AccountJobTest;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.FingerprintSuggestionFragment;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricPromptStandIn;

/**
 * A4: on a device with a fingerprint, a password sign-in offers fingerprint sign-in; once the
 * session has ended, the next start signs in with the fingerprint.
 */
@Config(shadows = BiometricPromptStandIn.class, instrumentedPackages = "androidx.biometric")
public class A4Test extends AccountJobTest {

    @Test
    public void acceptFingerprintThenSignInWithIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // USE_BIOMETRIC is granted and the shadow manager reports that authentication is possible,
        // so the suggestion screen is offered after the password sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        BiometricPromptStandIn.result = BiometricPromptStandIn.SUCCESS;

        activity = A3Test.openSignIn("user@example.org", "secret");
        show(FingerprintSuggestionFragment.class).requireView().findViewById(R.id.useFingerprintButton).performClick();
        show(MyCamerasFragment.class);

        // The server ends every session.
        JsonArray sessions = server.state().getAsJsonArray("sessions");
        while (sessions.size() > 0) sessions.remove(0);
        // The account's tokens are cleared along with the sessions, so the restart cannot resume
        // the old session and has to sign in again.
        JsonArray tokens = account().getAsJsonArray("tokens");
        while (tokens.size() > 0) tokens.remove(0);

        // The app is closed and started again.
        A3Test.closeApp();
        // A fresh MainActivity stands for a cold start after closeApp.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(MyCamerasFragment.class);
        // sessions is the same array emptied above, so it now holds only the sessions created
        // since the restart. Any one of them with a device_name is enough.
        boolean byFingerprint = false;
        for (JsonElement session : sessions) byFingerprint |= session.getAsJsonObject().has("device_name");
        assertTrue(byFingerprint);
    }
}
