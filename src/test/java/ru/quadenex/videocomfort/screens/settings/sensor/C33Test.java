package ru.quadenex.videocomfort.screens.settings.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import standin.server.StandInServer;

/** C33: a camera's detectors overview shows the server's trigger settings and switches one. */
@RunWith(RobolectricTestRunner.class)
public class C33Test extends JobTest {

    /** Signs in and opens the camera's detectors overview with the call its settings row makes. */
    public static SensorsSettingsFragment openSensors(String cameraUid) throws InterruptedException {
        MainActivity activity = A3Test.signIn();
        // The camera uid travels as the "cameraUid" navigation argument, which the overview screen
        // reads to know which camera to load.
        Bundle args = new Bundle();
        args.putString("cameraUid", cameraUid);
        activity.navigateTo(R.id.sensorsSettingsFragment, args);
        // This blocks until the overview is the shown fragment, so callers can use its view right
        // away.
        return (SensorsSettingsFragment) A1Test.waitForScreen(activity, SensorsSettingsFragment.class);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, with up to 200 rounds of 25 ms, about five
        // seconds. Each round runs the pending main-looper work, so UI updates posted from the
        // background get applied.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // This final check turns a timeout into a test failure instead of returning silently.
        assertTrue(done.getAsBoolean());
    }

    /** A camera's stored trigger setting on the stand-in server, or null before any is used. */
    public static JsonObject setting(StandInServer server, String cameraUid, String name) {
        // This assumes the server state has a "cameras" array. Without one, `getAsJsonArray`
        // returns null and the loop throws.
        for (JsonElement camera : server.state().getAsJsonArray("cameras")) {
            JsonObject c = camera.getAsJsonObject();
            if (cameraUid.equals(c.get("uid").getAsString()) && c.has("_settings")) {
                // A camera without "_settings" falls through to the null result. A missing trigger
                // name under "_settings" also yields null.
                return c.getAsJsonObject("_settings").getAsJsonObject(name);
            }
        }
        return null;
    }

    static String mode(StandInServer server, String cameraUid, String name) {
        JsonObject setting = setting(server, cameraUid, name);
        // The result is null when the trigger has no stored setting or the setting has no "mode".
        // Callers can therefore compare it with `equals` on a constant.
        return setting == null || !setting.has("mode") ? null : setting.get("mode").getAsString();
    }

    @Test
    public void overviewShowsTheServersSettingsAndSwitchesPir() throws Exception {
        SensorsSettingsFragment fragment = openSensors("cam3");
        SwitchCompat motion = fragment.requireView().findViewById(R.id.motionDetectionSwitch);
        // Waiting for the motion switch makes sure the server's settings have loaded before the
        // other rows are read.
        waitFor(motion::isChecked);
        // Line crossing is not switched on for cam3 on the server, so its row shows the "sensor is
        // off" text.
        assertEquals(fragment.getString(R.string.new_ui_sensor_is_off),
                ((TextView) fragment.requireView().findViewById(R.id.lineCrossingStateTextView)).getText().toString());
        SwitchCompat pir = fragment.requireView().findViewById(R.id.passiveInfraredSwitch);
        assertFalse(pir.isChecked());

        // Switching PIR on sends a save. The test waits until the server stores mode "always_on"
        // for "pir_trigger".
        pir.performClick();
        waitFor(() -> "always_on".equals(mode(server, "cam3", "pir_trigger")));
    }
}
