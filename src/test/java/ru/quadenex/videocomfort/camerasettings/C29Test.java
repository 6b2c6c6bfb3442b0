/*
 * Checks the memory card and device screens that open from the settings of "Гостиная" in the "Дом"
 * group. setUp signs in and opens those settings. Each test then taps a settings row through open,
 * waits for the target screen, and compares its texts or the server's state for that camera. cam2
 * reads the camera from the server's live state, so each poll sees the latest changes.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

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

/** C29, C30: the settings' memory card row formats the card and switches recording; the device row shows the camera. */
public class C29Test extends JobTest {

    private MainActivity activity;
    /**
     * Opened once in setUp; both tests start their navigation from it.
     */
    private SettingsBaseFragment settings;

    @Before
    @Override
    public void setUp() throws Exception {
        super.setUp();
        activity = A3Test.signIn();
        settings = C24Test.openSettings(activity, "Дом", "Гостиная");
    }

    @After
    public void tearDown() throws Exception {
        C24Test.leave(activity);
        super.tearDown();
    }

    /**
     * Picks the camera by position, not by uid: this is the second entry of the server's "cameras"
     * array.
     */
    private JsonObject cam2() {
        return server.state().getAsJsonArray("cameras").get(1).getAsJsonObject();
    }

    /**
     * Taps the settings row with the given id and waits until the shown fragment is an instance of
     * screen (a subclass also matches). Returns that fragment's root view for lookups.
     */
    private View open(int row, Class<?> screen) throws InterruptedException {
        settings.requireView().findViewById(row).performClick();
        C1Test.waitUntil(() -> screen.isInstance(A1Test.shownFragment(activity)));
        return A1Test.shownFragment(activity).requireView();
    }

    @Test
    public void memoryCardFormatsAndRecordingSwitchesOff() throws Exception {
        // The row with id moveRow is the one that opens MemoryCardFragment.
        View screen = open(R.id.moveRow, MemoryCardFragment.class);
        // The card's state as the server reports it.
        C1Test.waitUntil(() -> "Карта работает".equals(((TextView) screen.findViewById(R.id.status)).getText().toString()));
        View format = screen.findViewById(R.id.format_button);
        // The format button is tapped only once it shows. After formatting, the server's "used"
        // drops to 0 and the button goes back to GONE.
        C1Test.waitUntil(() -> format.getVisibility() == View.VISIBLE);
        format.performClick();
        C1Test.waitUntil(() -> cam2().getAsJsonObject("memory_card_state").get("used").getAsLong() == 0);
        C1Test.waitUntil(() -> format.getVisibility() == View.GONE);

        // The row switches the mode the server reported, once it shows.
        C1Test.waitUntil(((Checkable) screen.findViewById(R.id.recording_mode_toggle))::isChecked);
        // The toggle was checked, so tapping the row switches recording off, and the server then
        // holds "always_off".
        screen.findViewById(R.id.recording_mode_row).performClick();
        C1Test.waitUntil(() -> "always_off".equals(cam2().get("recording_mode").getAsString()));
    }

    @Test
    public void deviceRowShowsTheCamera() throws Exception {
        View screen = open(R.id.deviceInfoRow, AboutCameraFragment.class);
        // These are checked as soon as the screen shows, without polling, so the screen must have
        // filled them by then.
        assertEquals("VC0000002", ((TextView) screen.findViewById(R.id.sn_value)).getText().toString());
        assertEquals("VC-Home 2", ((TextView) screen.findViewById(R.id.camera_model)).getText().toString());
    }
}
