/*
 * Launches the real MainActivity, signed out, against the server field inherited from JobTest, and
 * checks the start-up version check: which dialog shows and which screen follows. Each test may
 * first change the server's mobile_version answer, then builds the activity. It then polls with
 * waitForDialog or waitForScreen, each of which idles the main looper and sleeps 25 ms for up to
 * 200 rounds. prepareDevice and shownFragment are static so StartApp can reuse them.
 */
package ru.quadenex.videocomfort.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.network.server.ServerService;
import ru.quadenex.videocomfort.screens.start.StartFragment;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;

/** A1: the real App and MainActivity against the stand-in server, signed out. */
public class A1Test extends JobTest {


    /** What a device has and Robolectric leaves out; StartApp uses it too. */
    public static void prepareDevice() {
        // A former test's screens stay registered with the broadcast manager: a fresh one is used.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // Sets A3Test's static app field back to null before a launch.
        A3Test.app = null;
        // A device always has one; Robolectric leaves it unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1");
        // Binding RoboSpice's service reaches the real service, as on a device.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerService.class);
        // Registers the binder of a Robolectric-built ServerService for that component, so a
        // bindService call for it receives that binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                intent.getComponent(), Robolectric.setupService(ServerService.class).onBind(intent));
    }

    /** The fragment the main graph shows now, or null. */
    public static Fragment shownFragment(MainActivity activity) {
        // The activity's primary navigation fragment is the navigation host, and that host's child
        // primary navigation fragment is the current screen. Either level can be null.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void setMinimalVersion(String version, String deadline) {
        // Adds or replaces mobile_version in the server state. The deadline is inserted raw, so
        // callers pass "null" or a quoted date.
        server.state().add("mobile_version", JsonParser.parseString(
                "{\"status\":\"ok\",\"minimal_version\":\"" + version + "\",\"deadline\":" + deadline + "}"));
    }

    /** The fragment the main graph shows, once the version request has come back. */
    public static Fragment waitForScreen(MainActivity activity, Class<?> expected) throws InterruptedException {
        Fragment shown = null;
        // Stops as soon as the expected class shows, skipping the sleep in that round. If time
        // runs out, it returns whatever shows, possibly null, for the caller's assert.
        for (int i = 0; i < 200 && !expected.isInstance(shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shownFragment(activity);
            if (!expected.isInstance(shown)) Thread.sleep(25);
        }
        return shown;
    }

    private AlertDialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing AlertDialog counts, so an older dismissed dialog is passed over.
            if (dialog instanceof AlertDialog && dialog.isShowing()) return (AlertDialog) dialog;
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void signedOutLaunchEndsOnWelcome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = waitForScreen(activity, WelcomeFragment.class);
        // The shown fragment, or "null", becomes the failure message.
        assertTrue(String.valueOf(shown), shown instanceof WelcomeFragment);
    }

    @Test
    public void newerMinimumWithoutDeadlineWarnsAndLaterGoesOn() throws Exception {
        // With no deadline, the warning shows the neutral button, and pressing it moves on to the
        // welcome screen.
        setMinimalVersion("9.0", "null");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = waitForDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(waitForScreen(activity, WelcomeFragment.class) instanceof WelcomeFragment);
    }

    @Test
    public void passedDeadlineForcesTheUpdate() throws Exception {
        // With a deadline date in the past, the neutral button is gone, the positive button reads
        // the download text, and the app stays on StartFragment.
        setMinimalVersion("9.0", "\"2000-01-01\"");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = waitForDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals(activity.getString(R.string.download),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(waitForScreen(activity, StartFragment.class) instanceof StartFragment);
    }

    @Test
    public void retryAfterAFailedVersionCheckClosesTheErrorAndGoesOn() throws Exception {
        // Removing the answer makes the version request end in the error dialog. The removed value
        // is kept so it can be restored.
        JsonElement version = server.state().remove("mobile_version");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog error = waitForDialog();
        // The answer is restored before the positive button is pressed, so the repeated check
        // succeeds.
        server.state().add("mobile_version", version);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitForScreen(activity, WelcomeFragment.class) instanceof WelcomeFragment);
        // The error was not shown again while the check ran.
        assertSame(error, ShadowDialog.getLatestDialog());
    }
}
