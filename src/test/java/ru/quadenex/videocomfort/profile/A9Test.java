package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.MainActivity;

/** A9: a start while signed in reports the session (heartbeat); the profile's exit row ends it. */
public class A9Test extends AccountJobTest {

    @Test
    public void heartbeatThenSignOut() throws Exception {
        View profile = openProfile();
        JsonArray sessions = server.state().getAsJsonArray("sessions");
        JsonObject session = sessions.get(0).getAsJsonObject();

        // A new start of the app runs the session heartbeat at once.
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> session.has("info") && session.getAsJsonObject("info").has("platform"));
        assertEquals("Android", session.getAsJsonObject("info").get("platform").getAsString());

        profile.findViewById(R.id.exit_from_account).performClick();
        until(() -> sessions.size() == 0);
        until(() -> !App.getInjector().getSessionState().isReady());
        assertFalse(account().getAsJsonArray("tokens").contains(session.get("token")));
    }
}
