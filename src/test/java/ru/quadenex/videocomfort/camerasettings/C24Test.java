package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.C1Test;
import ru.quadenex.videocomfort.screens.video.VideoFragment;
import standin.server.StandInServer;

/** C24, C25: a camera's settings (from the player's menu) show the server's camera; a new name reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class C24Test {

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

    /** Signs in, taps the camera "Подъезд" (outside any group) and picks the player's settings menu item. */
    public static SettingsBaseFragment openSettings(MainActivity activity) throws InterruptedException {
        RecyclerView grid = A1Test.shownFragment(activity).requireView().findViewById(R.id.items_recycler);
        C1Test.waitUntil(() -> C1Test.cellNames(grid).contains("Подъезд"));
        grid.getChildAt(C1Test.cellNames(grid).indexOf("Подъезд")).findViewById(R.id.screenshot_image).performClick();
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof VideoFragment);
        Fragment video = A1Test.shownFragment(activity);
        video.onOptionsItemSelected(new RoboMenuItem(R.id.fullscreen_button));
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof SettingsBaseFragment);
        return (SettingsBaseFragment) A1Test.shownFragment(activity);
    }

    private JsonObject camera(String uid) {
        for (com.google.gson.JsonElement c : server.state().getAsJsonArray("cameras")) {
            if (uid.equals(c.getAsJsonObject().get("uid").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void settingsShowTheCameraAndRenameReachesTheServer() throws Exception {
        MainActivity activity = A3Test.signIn();
        SettingsBaseFragment settings = openSettings(activity);
        TextView name = settings.requireView().findViewById(R.id.nameText);
        C1Test.waitUntil(() -> "Подъезд".equals(name.getText().toString()));

        settings.requireView().findViewById(R.id.nameRow).performClick();
        C1Test.waitUntil(() -> !settings.getChildFragmentManager().getFragments().isEmpty());
        android.view.View dialog = settings.getChildFragmentManager().getFragments().get(0).requireView();
        ((EditText) dialog.findViewById(R.id.name)).setText("Крыльцо");
        dialog.findViewById(R.id.saveButton).performClick();
        C1Test.waitUntil(() -> "Крыльцо".equals(camera("cam4").get("name").getAsString()));
        C1Test.waitUntil(() -> "Крыльцо".equals(name.getText().toString()));
    }
}
