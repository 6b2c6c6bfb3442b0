/*
 * Two welcome flows run in MainActivity against the account's server state. Signed out, the terms
 * link on WelcomeFragment starts a VIEW intent for the EULA address. When the profile's
 * email_confirmed is false, sign-in stops at ConfirmEmailFragment. The first tap on "confirmed"
 * leaves that screen up while the server flips the flag. The second tap reaches My cameras.
 */
package ru.quadenex.videocomfort.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;
import ru.quadenex.videocomfort.profile.AccountJobTest;

/** A5: the welcome screen's terms link, and the wait for a confirmed e-mail after sign-in. */
public class A5Test extends AccountJobTest {

    @Test
    public void termsOpenTheEula() throws Exception {
        // No sign-in happens here, so the activity opens on the welcome screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(WelcomeFragment.class).requireView().findViewById(R.id.terms).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.eula_url), started.getDataString());
    }

    @Test
    public void unconfirmedEmailWaitsForTheConfirmation() throws Exception {
        JsonObject profile = account().getAsJsonObject("profile");
        profile.addProperty("email_confirmed", false);
        activity = A3Test.openSignIn("user@example.org", "secret");
        View confirm = show(ConfirmEmailFragment.class).requireView();
        assertTrue(text(confirm, R.id.message).contains("user@example.org"));

        // Not confirmed yet: the screen stays and the confirmation mail is sent again (the stand-in confirms it).
        confirm.findViewById(R.id.confirmed).performClick();
        // Waits for the server to flip the flag the test set to false, which only happens after
        // the first tap.
        until(() -> profile.get("email_confirmed").getAsBoolean());
        assertTrue(A1Test.shownFragment(activity) instanceof ConfirmEmailFragment);

        // The flag is now true, so the same button moves on and the wait is for MyCamerasFragment
        // to appear.
        confirm.findViewById(R.id.confirmed).performClick();
        show(MyCamerasFragment.class);
    }
}
