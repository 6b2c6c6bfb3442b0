package ru.quadenex.videocomfort.screens.settings.motion.detection;

import static org.junit.Assert.assertEquals;
import static ru.quadenex.videocomfort.screens.settings.sensor.C33Test.setting;
import static ru.quadenex.videocomfort.screens.settings.sensor.C33Test.waitFor;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.settings.sensor.C33Test;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment;
import standin.server.StandInServer;

/** C34: from the detectors overview, add a motion-detection region and save it to the server. */
@RunWith(RobolectricTestRunner.class)
public class C34Test {

    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        server.start(18080);
        A1Test.prepareDevice();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void addedRegionIsSaved() throws Exception {
        SensorsSettingsFragment sensors = C33Test.openSensors("cam3");
        SwitchCompat motion = sensors.requireView().findViewById(R.id.motionDetectionSwitch);
        waitFor(motion::isChecked);
        sensors.requireView().findViewById(R.id.motionDetectionRegionsLinearLayout).performClick();
        MainActivity activity = (MainActivity) sensors.requireActivity();
        View view = A1Test.waitForScreen(activity, MotionDetectionFragment.class).requireView();
        waitFor(() -> view.findViewById(R.id.presetPanelLayout).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.add).isEnabled());

        view.findViewById(R.id.add).performClick();
        view.findViewById(R.id.button_save).performClick();
        waitFor(() -> setting(server, "cam3", "motion_triggers").getAsJsonArray("regions").size() == 2);
        assertEquals("blue", setting(server, "cam3", "motion_triggers").getAsJsonArray("regions")
                .get(1).getAsJsonObject().get("color").getAsString());
    }
}
