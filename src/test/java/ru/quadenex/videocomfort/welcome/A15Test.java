/*
 * Signs in, then launches MainActivity with a browsable VIEW intent carrying an accept_invite
 * token. It waits until a video activity is started for the invited camera. It also checks that
 * the server consumed the invite. The invite is put into the second camera of the server's JSON
 * state before sign-in.
 */
package ru.quadenex.videocomfort.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.profile.AccountJobTest;

/** A15: an invite link opened while signed in accepts the invite and opens the shared camera. */
public class A15Test extends AccountJobTest {

    @Test
    public void inviteLinkOpensTheCamera() throws Exception {
        JsonObject camera = server.state().getAsJsonArray("cameras").get(1).getAsJsonObject();
        JsonArray invites = JsonParser.parseString("[{\"id\":1,\"email\":\"user@example.org\",\"_token\":\"inv1\"}]").getAsJsonArray();
        // The test keeps a reference to this same array, so the server emptying it in place is
        // what the final size check sees.
        camera.add("_invites", invites);
        A3Test.signIn();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ru.quadenex.videocomfort://accept_invite?token=inv1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent[] video = {null};
        // getNextStartedActivity consumes the intent it returns, so the first non-null one is kept
        // in the array slot. A lambda cannot assign a local variable, hence the one-element array.
        until(() -> video[0] != null || (video[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(camera.get("uid").getAsString(), video[0].getStringExtra("CAMERA_UID"));
        // Accepting the invite must remove it from the camera's _invites, leaving the array empty.
        assertEquals(0, invites.size());
    }
}
