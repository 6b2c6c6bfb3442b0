/*
 * Signs in, opens the editor of the group "Дом" from its grid cell's settings button and saves a
 * change. One test renames the group, the other ticks all cameras, and both wait for the cameras
 * screen to return before reading camera_groups from the server's state.
 */
package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;

/** C2: a group's settings button opens the group editor; a new name is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class C2Test extends JobTest {

    /** Opens the editor of the group "Дом" from its settings button; returns the editor's view. */
    private static View openGroupEditor(MainActivity activity) throws InterruptedException {
        RecyclerView grid = A1Test.shownFragment(activity).requireView().findViewById(R.id.items_recycler);
        C1Test.waitUntil(() -> C1Test.cellNames(grid).contains("Дом"));
        // The tap goes to the cell's settings button, not the cell, which opens the editor instead
        // of the group.
        grid.getChildAt(C1Test.cellNames(grid).indexOf("Дом")).findViewById(R.id.settings_button).performClick();
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof CamerasGroupFragment);
        return A1Test.shownFragment(activity).requireView();
    }

    @Test
    public void renamedGroupIsSavedOnTheServer() throws Exception {
        MainActivity activity = A3Test.signIn();
        View editor = openGroupEditor(activity);
        EditText name = editor.findViewById(R.id.group_name);
        // Waiting for the loaded name first keeps the asynchronous load from overwriting the new
        // text.
        C1Test.waitUntil(() -> "Дом".equals(name.getText().toString()));
        name.setText("Дом у реки");
        editor.findViewById(R.id.save).performClick();

        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof MyCamerasFragment);
        // The server's first group must now carry the new name.
        assertEquals("Дом у реки", server.state().getAsJsonArray("camera_groups").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void selectAllPutsEveryCameraInTheGroup() throws Exception {
        MainActivity activity = A3Test.signIn();
        View editor = openGroupEditor(activity);
        RecyclerView cameras = editor.findViewById(R.id.cameras);
        // More than two cameras must be loaded so that ticking all of them differs from the
        // group's current two.
        C1Test.waitUntil(() -> cameras.getAdapter() != null && cameras.getAdapter().getItemCount() > 2);
        // Two of the group's cameras are ticked, so the first tap ticks them all.
        editor.findViewById(R.id.all_cameras).performClick();
        editor.findViewById(R.id.save).performClick();

        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof MyCamerasFragment);
        // After saving, the group holds as many cameras as the server has.
        assertEquals(server.state().getAsJsonArray("cameras").size(),
                server.state().getAsJsonArray("camera_groups").get(0).getAsJsonObject().getAsJsonArray("_cameras").size());
    }
}
