/*
 * Signs in and checks that the camera tab grid lists the server's groups, then that tapping "Дом"
 * replaces them with that group's cameras. Its two static helpers are shared by other tests:
 * waitUntil pumps the main looper until a condition holds or about five seconds pass, and
 * cellNames reads the grid's visible cell names.
 */
package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;

/** C1: after sign-in the camera tab shows the server's groups and the cameras outside them; a group opens. */
@RunWith(RobolectricTestRunner.class)
public class C1Test extends JobTest {

    /** Runs the main looper until the condition holds (about five seconds at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 25 ms give about five seconds; the condition is checked first, so a
        // condition that already holds returns at once.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Idling runs the tasks posted to the main looper, and the sleep gives background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last check fails the test with a message if the condition never held.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The names shown in the grid's cells (group or camera), in order. */
    public static List<String> cellNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Only attached child views are read, so cells that are not laid out are missing from the
        // list.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.name_text);
            // A cell without a name view adds null, so list indices stay equal to child positions
            // and indexOf can be passed to getChildAt.
            names.add(name == null ? null : name.getText().toString());
        }
        return names;
    }

    @Test
    public void gridShowsGroupsThenAGroupsCameras() throws Exception {
        MainActivity activity = A3Test.signIn();
        View screen = A1Test.shownFragment(activity).requireView();
        RecyclerView grid = screen.findViewById(R.id.items_recycler);
        waitUntil(() -> cellNames(grid).contains("Дом"));
        assertTrue(cellNames(grid).toString(), cellNames(grid).contains("Дача"));

        grid.getChildAt(cellNames(grid).indexOf("Дом")).performClick();
        waitUntil(() -> !cellNames(grid).contains("Дача"));
        // The first name_text in the screen's view tree must show the opened group's name.
        assertEquals("Дом", ((TextView) screen.findViewById(R.id.name_text)).getText().toString());
        // The adapter count is used, not the child count, so cells that are not laid out still
        // count.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
