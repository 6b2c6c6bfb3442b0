package ru.quadenex.videocomfort.screens.settings.motion.detection;

import static org.junit.Assert.assertEquals;
import static ru.quadenex.videocomfort.screens.settings.sensor.C33Test.setting;
import static ru.quadenex.videocomfort.screens.settings.sensor.C33Test.waitFor;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.settings.sensor.C33Test;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment;

/** C34: from the detectors overview, add a motion-detection region and save it to the server. */
public class C34Test extends JobTest {


    @Test
    public void addedRegionIsSaved() throws Exception {
        SensorsSettingsFragment sensors = C33Test.openSensors("cam3");
        SwitchCompat motion = sensors.requireView().findViewById(R.id.motionDetectionSwitch);
        // The switch turns checked only once the overview has loaded the server's settings, so
        // this is the point at which the rows are usable.
        waitFor(motion::isChecked);
        sensors.requireView().findViewById(R.id.motionDetectionRegionsLinearLayout).performClick();
        MainActivity activity = (MainActivity) sensors.requireActivity();
        View view = A1Test.waitForScreen(activity, MotionDetectionFragment.class).requireView();
        // Both conditions are needed. The panel shows when presets have loaded, and `add` must be
        // enabled before its click has an effect.
        waitFor(() -> view.findViewById(R.id.presetPanelLayout).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.add).isEnabled());

        view.findViewById(R.id.add).performClick();
        view.findViewById(R.id.button_save).performClick();
        // The stored region count reaching two means the save arrived: one region was stored
        // before and one was just added.
        waitFor(() -> setting(server, "cam3", "motion_triggers").getAsJsonArray("regions").size() == 2);
        // The added region comes second in the list, and its color is "blue".
        assertEquals("blue", setting(server, "cam3", "motion_triggers").getAsJsonArray("regions")
                .get(1).getAsJsonObject().get("color").getAsString());
    }
}
