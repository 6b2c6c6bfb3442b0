/*
 * Moves a camera into a group and back out from its settings, checking the server's
 * "camera_groups" and the settings' group row. openGroups taps the settings' archiveRow, which
 * opens the group picker InGroupFragment. Each test signs in inside its own body, so the second
 * test can edit the server's state before the app first loads it.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.C1Test;

/** C3: from a camera's settings, its group row puts the camera into a group, and "all cameras" takes it out again. */
public class C3Test extends JobTest {

    /**
     * Assigned when a test signs in; tearDown hands it to C24Test.leave, which accepts null.
     */
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        C24Test.leave(activity);
        super.tearDown();
    }

    /**
     * Returns true when the uid is listed in the "_cameras" of the server's first group, the group
     * the picker lists first as "Дом".
     */
    private boolean inHome(String uid) {
        for (JsonElement c : server.state().getAsJsonArray("camera_groups").get(0).getAsJsonObject().getAsJsonArray("_cameras")) {
            if (uid.equals(c.getAsString())) return true;
        }
        return false;
    }

    /**
     * The parameter shadows the field; callers pass the same activity.
     */
    private View openGroups(MainActivity activity, SettingsBaseFragment settings) throws InterruptedException {
        settings.requireView().findViewById(R.id.archiveRow).performClick();
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof InGroupFragment);
        return A1Test.shownFragment(activity).requireView();
    }

    @Test
    public void groupRowAssignsAndAllCamerasUnassigns() throws Exception {
        activity = A3Test.signIn();
        SettingsBaseFragment settings = C24Test.openSettings(activity, "Подъезд");
        RecyclerView list = openGroups(activity, settings).findViewById(R.id.list);
        // The picker's two rows: the first is the group "Дом".
        C1Test.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Дом", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        // Both conditions are needed: the server lists the camera in the group, and the picker has
        // returned to the same settings instance.
        C1Test.waitUntil(() -> inHome("cam4") && A1Test.shownFragment(activity) == settings);
        // The row shows the group once the settings have read it back.
        TextView group = settings.requireView().findViewById(R.id.groupNameText);
        C1Test.waitUntil(() -> "Дом".equals(group.getText().toString()));
        assertEquals("Дом", group.getText().toString());

        View screen = openGroups(activity, settings);
        C1Test.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.list)).getChildCount() == 2);
        // The allcams item removes the camera from its group, so it no longer appears in the first
        // group's "_cameras".
        screen.findViewById(R.id.allcams).performClick();
        C1Test.waitUntil(() -> !inHome("cam4") && A1Test.shownFragment(activity) == settings);
    }

    @Test
    public void aCameraSharedWithOtherRightsShowsNoGroup() throws Exception {
        // cam4 is the fourth entry of "cameras". Its rights and group membership are changed
        // before sign-in, so the app reads them on its first load.
        JsonObject cam4 = server.state().getAsJsonArray("cameras").get(3).getAsJsonObject();
        cam4.getAsJsonObject("permissions").addProperty("set_slug", "operator");
        // The server lists cam4 in the group, yet with operator rights the settings must show no
        // group.
        server.state().getAsJsonArray("camera_groups").get(0).getAsJsonObject().getAsJsonArray("_cameras").add("cam4");
        activity = A3Test.signIn();
        // The camera is now reached through the "Дом" group, so the path names the group first.
        TextView group = C24Test.openSettings(activity, "Дом", "Подъезд").requireView().findViewById(R.id.groupNameText);
        // Waits for any text, so that the check below compares the loaded value rather than an
        // empty row.
        C1Test.waitUntil(() -> group.getText().length() > 0);
        assertEquals(activity.getString(R.string.t_detail_group_none), group.getText().toString());
    }
}
