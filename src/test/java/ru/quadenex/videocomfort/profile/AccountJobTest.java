package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import unnamed.AndroidKeyStoreStandIn;

/** The account jobs' start: the stand-in server, the app, and the way to the profile in the settings tab. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountJobTest extends JobTest {

    protected MainActivity activity;

    @Before
    public void installKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** Runs the main looper (and its clock, for layout and posted work) until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (!condition.getAsBoolean()) Thread.sleep(25);
        }
        assertTrue("condition never held", condition.getAsBoolean());
    }

    /** The screen the main graph or the shown tab shows, once it is of the given type. */
    protected <T extends Fragment> T show(Class<T> type) throws InterruptedException {
        Fragment shown = A1Test.waitForScreen(activity, type);
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        return type.cast(shown);
    }

    /** Signs in through the app's screens and taps the settings tab: the profile shows. */
    protected View openProfile() throws InterruptedException {
        activity = A3Test.signIn();
        activity.findViewById(R.id.settings).performClick();
        return show(ProfileFragment.class).requireView();
    }

    protected static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The stand-in server's signed-in account. */
    protected JsonObject account() {
        return server.state().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }
}
