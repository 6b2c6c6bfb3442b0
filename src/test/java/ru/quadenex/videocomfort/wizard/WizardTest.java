package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import standin.server.StandInServer;

/** W1-W10: adding a camera from My cameras' add button, signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    private final StandInServer server = new StandInServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start(18080);
        A1Test.prepareDevice();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Signs in and taps My cameras' add button. */
    private StartFragment openWizard() throws InterruptedException {
        activity = A3Test.signIn();
        A1Test.shownFragment(activity).requireView().findViewById(R.id.add_camera).performClick();
        return step(InitialStartFragment.class);
    }

    /** The wizard step on top in the main graph's host, once it is of the given class. */
    private <T extends Fragment> T step(Class<T> type) throws InterruptedException {
        Fragment top = null;
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> shown = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                    .getChildFragmentManager().getFragments();
            top = shown.isEmpty() ? null : shown.get(shown.size() - 1);
            if (type.isInstance(top) && top.getView() != null) return type.cast(top);
            Thread.sleep(25);
        }
        throw new AssertionError("shown: " + top);
    }

    private static void tap(Fragment step, String tag) {
        step.requireView().findViewWithTag(tag).performClick();
    }

    private static String text(Fragment step, int id) {
        return ((TextView) step.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void w1StartShowsTheInitialModelAndTheModelsToChooseFrom() throws Exception {
        StartFragment start = openWizard();
        assertEquals("Камера Wi-Fi", text(start, R.id.model_name));
        tap(start, "link");
        ChooseCameraFragment choose = step(ChooseCameraFragment.class);
        RecyclerView models = choose.requireView().findViewById(R.id.cameras);
        assertEquals(3, models.getAdapter().getItemCount());
        models.findViewHolderForAdapterPosition(1).itemView.performClick();
        step(ChooseNetworkInterfaceFragment.class);
    }

    @Test
    public void w10SignInStoresTheServersNewerWizard() throws Exception {
        JsonObject newer = JsonParser.parseReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("api.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        newer.addProperty("version", "2.0");
        server.state().add("wizard", newer);
        activity = A3Test.signIn();
        String stored = null;
        for (int i = 0; i < 200 && stored == null; i++) {
            Thread.sleep(25);
            try {
                stored = ApiDescription.load(new FileStorage(activity)).getString("version");
            } catch (RuntimeException notYet) {
                // nothing stored yet
            }
        }
        assertEquals("2.0", stored);
    }
}
