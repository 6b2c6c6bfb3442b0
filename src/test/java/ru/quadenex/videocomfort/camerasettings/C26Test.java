/*
 * Drives the delete row of a camera's settings against the server. Each test is already signed in
 * by setUp, then the delete helper opens the camera's settings through the My cameras grid, picks
 * one of the three delete options and confirms it. The tests then check the server's camera list
 * and which screen shows. The base setUp must run before signing in, and tearDown backs out of
 * settings before the base tearDown closes the app and stops the server.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.C1Test;
import ru.quadenex.videocomfort.wizard.InitialResetFragment;

/** C26 (and C31's way into the wizard's reset): the settings' delete row offers the camera's delete options; the one confirmed reaches the server. */
public class C26Test extends JobTest {

    /**
     * Set in setUp; C24Test.leave also accepts null here, so tearDown still runs if signing in
     * failed.
     */
    private MainActivity activity;
    /**
     * Assigned only by delete(), so the assertSame checks compare against the settings screen that
     * delete opened.
     */
    private SettingsBaseFragment settings;

    @Before
    @Override
    public void setUp() throws Exception {
        // Starts the server on port 18080 and prepares the device; signing in needs both, so this
        // comes first.
        super.setUp();
        activity = A3Test.signIn();
    }

    @After
    public void tearDown() throws Exception {
        C24Test.leave(activity);
        super.tearDown();
    }

    /**
     * Scans the server's live "cameras" array for a matching "uid" and returns null when none
     * matches, which is how the first test sees a deletion.
     */
    private JsonObject camera(String uid) {
        for (JsonElement c : server.state().getAsJsonArray("cameras")) {
            if (uid.equals(c.getAsJsonObject().get("uid").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    /** Opens the camera's settings, taps delete, picks the option in the row given and confirms it. */
    private void delete(int row, String... path) throws InterruptedException {
        // The path names the groups to tap and then the camera, as openSettings expects; for
        // example "Дом", "Прихожая" taps the group and then that camera.
        settings = C24Test.openSettings(activity, path);
        settings.requireView().findViewById(R.id.delete).performClick();
        C1Test.waitUntil(() -> settings.getChildFragmentManager().findFragmentByTag("DeleteCameraDialog") != null);
        RecyclerView options = settings.getChildFragmentManager().findFragmentByTag("DeleteCameraDialog").requireView().findViewById(R.id.actions);
        // The options list fills in after the dialog appears; the tests index rows 0 and 1, which
        // exist only once all three rows are attached.
        C1Test.waitUntil(() -> options.getChildCount() == 3);
        options.getChildAt(row).performClick();
        // Requiring exactly one child fragment, and that it is the confirmation, means the options
        // dialog has been replaced, so index 0 is the confirmation.
        C1Test.waitUntil(() -> settings.getChildFragmentManager().getFragments().size() == 1
                && settings.getChildFragmentManager().getFragments().get(0) instanceof DeleteCameraDialog.ConfirmationDialog);
        DialogFragment confirm = (DialogFragment) settings.getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cameraOnlyDeletesTheCameraAndShowsItsResetScreen() throws Exception {
        // Row 1 on a camera the user owns removes it from the server, and the follow-up screen's
        // retry button leads to the wizard's reset screen.
        delete(1, "Дом", "Прихожая");
        C1Test.waitUntil(() -> camera("cam1") == null);
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof CameraSuccessfullyDeletedFragment);
        A1Test.shownFragment(activity).requireView().findViewById(R.id.retry).performClick();
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof InitialResetFragment);
    }

    @Test
    public void fragmentsAndEventsKeepTheCamera() throws Exception {
        // Row 0 clears only the camera's "_fragments" on the server; the camera stays and the
        // screen stays on its settings.
        delete(0, "Дом", "Гостиная");
        C1Test.waitUntil(() -> camera("cam2").getAsJsonArray("_fragments").size() == 0);
        assertNotNull(camera("cam2"));
        assertSame(settings, A1Test.shownFragment(activity));
    }

    @Test
    public void aSharedCameraIsNotDeleted() throws Exception {
        // Row 1 on a shared camera must change nothing, so there is no server condition to wait
        // for; the loop only runs waitUntil twenty times before the checks.
        delete(1, "Подъезд");
        for (int i = 0; i < 20; i++) C1Test.waitUntil(() -> true);
        assertNotNull(camera("cam4"));
        assertSame(settings, A1Test.shownFragment(activity));
    }
}
