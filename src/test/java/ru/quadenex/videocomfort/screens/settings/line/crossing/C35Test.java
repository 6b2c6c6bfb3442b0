package ru.quadenex.videocomfort.screens.settings.line.crossing;

import static org.junit.Assert.assertEquals;
import static ru.quadenex.videocomfort.screens.settings.sensor.C33Test.setting;
import static ru.quadenex.videocomfort.screens.settings.sensor.C33Test.waitFor;

import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonObject;

import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.settings.sensor.C33Test;
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment;

/** C35: from the detectors overview, switch line crossing on and save it to the server. */
public class C35Test extends JobTest {


    @Test
    public void lineCrossingSwitchedOnIsSaved() throws Exception {
        SensorsSettingsFragment sensors = C33Test.openSensors("cam3");
        View row = sensors.requireView().findViewById(R.id.lineCrossingContainerLinearLayout);
        // The row becomes visible only after the overview has loaded the camera's settings, so
        // clicking earlier could miss it.
        waitFor(() -> row.getVisibility() == View.VISIBLE);
        sensors.requireView().findViewById(R.id.lineCrossingLinearLayout).performClick();
        MainActivity activity = (MainActivity) sensors.requireActivity();
        View view = A1Test.waitForScreen(activity, LineCrossingFragment.class).requireView();
        // The test waits until the seek bar shows the loaded sensitivity. Otherwise the switch and
        // save could act on a screen still being filled.
        waitFor(() -> ((SeekBar) view.findViewById(R.id.sensitivitySeekBar)).getProgress() == 50);

        view.findViewById(R.id.enableSwitch).performClick();
        // The `up` click is what triggers the save here. The server then gets the switched-on
        // state.
        view.findViewById(R.id.up).performClick();
        waitFor(() -> "always_on".equals(setting(server, "cam3", "line_crossing_trigger").get("mode").getAsString()));
        JsonObject saved = setting(server, "cam3", "line_crossing_trigger");
        // No direction was chosen, so "ANY" is what was saved. The line's start x is 0.2, compared
        // with a 1e-6 tolerance because it is a double.
        assertEquals("ANY", saved.get("direction").getAsString());
        assertEquals(0.2, saved.getAsJsonObject("line_begin").get("x").getAsDouble(), 1e-6);
    }
}
