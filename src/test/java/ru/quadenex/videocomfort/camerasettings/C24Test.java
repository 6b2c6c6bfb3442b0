package ru.quadenex.videocomfort.camerasettings;


import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.C1Test;
import ru.quadenex.videocomfort.screens.video.VideoFragment;

/** C24, C25: a camera's settings (from the player's menu) show the server's camera; a new name reaches the server. */
public class C24Test extends JobTest {

    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        leave(activity);
        super.tearDown();
    }

    /** On My cameras, taps the groups named and then the camera named last, and picks the player's settings menu item. */
    public static SettingsBaseFragment openSettings(MainActivity activity, String... path) throws InterruptedException {
        RecyclerView grid = A1Test.shownFragment(activity).requireView().findViewById(R.id.items_recycler);
        for (String name : path) {
            C1Test.waitUntil(() -> C1Test.cellNames(grid).contains(name));
            View cell = grid.getChildAt(C1Test.cellNames(grid).indexOf(name));
            (name.equals(path[path.length - 1]) ? cell.findViewById(R.id.screenshot_image) : cell).performClick();
        }
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof VideoFragment);
        Fragment video = A1Test.shownFragment(activity);
        // The menu's settings item opens the camera the player has shown, once its title shows.
        Toolbar toolbar = video.requireView().findViewById(R.id.toolbar);
        C1Test.waitUntil(() -> path[path.length - 1].equals(String.valueOf(toolbar.getTitle())));
        video.onOptionsItemSelected(new RoboMenuItem(R.id.fullscreen_button));
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof SettingsBaseFragment);
        return (SettingsBaseFragment) A1Test.shownFragment(activity);
    }

    /**
     * Leaves the settings screen if it shows: resumed, it polls the camera's ownership, and once the next test's
     * fresh server refuses this session's token, this activity's sign-out would clear the next test's session.
     */
    public static void leave(MainActivity activity) throws InterruptedException {
        if (activity != null && A1Test.shownFragment(activity) instanceof SettingsBaseFragment) activity.onBackPressed();
        C1Test.waitUntil(() -> activity == null || !(A1Test.shownFragment(activity) instanceof SettingsBaseFragment));
    }

    private JsonObject camera(String uid) {
        for (com.google.gson.JsonElement c : server.state().getAsJsonArray("cameras")) {
            if (uid.equals(c.getAsJsonObject().get("uid").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void settingsShowTheCameraAndRenameReachesTheServer() throws Exception {
        activity = A3Test.signIn();
        SettingsBaseFragment settings = openSettings(activity, "Подъезд");
        TextView name = settings.requireView().findViewById(R.id.nameText);
        C1Test.waitUntil(() -> "Подъезд".equals(name.getText().toString()));

        settings.requireView().findViewById(R.id.nameRow).performClick();
        C1Test.waitUntil(() -> !settings.getChildFragmentManager().getFragments().isEmpty());
        android.app.Dialog dialog = ((DialogFragment) settings.getChildFragmentManager().getFragments().get(0)).getDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Крыльцо");
        dialog.findViewById(R.id.saveButton).performClick();
        C1Test.waitUntil(() -> "Крыльцо".equals(camera("cam4").get("name").getAsString()));
        C1Test.waitUntil(() -> "Крыльцо".equals(name.getText().toString()));
    }
}
