/*
 * Drives the e-mail change that starts from the confirmation screen and checks it against the
 * server's account state. The profile is marked unconfirmed before sign-in, and the test then
 * opens the change form. A malformed value must show the invalid-e-mail error without touching the
 * profile, and a well-formed one must end up as the profile's pending change.
 */
package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.welcome.ConfirmEmailFragment;

/** A7: change the e-mail from the confirmation screen; a malformed address is refused before sending. */
public class A7Test extends AccountJobTest {

    @Test
    public void changeEmailWaitsForTheNewAddress() throws Exception {
        JsonObject profile = account().getAsJsonObject("profile");
        // Setting email_confirmed to false before signing in is what makes the app stop on the
        // confirmation screen that the next line waits for.
        profile.addProperty("email_confirmed", false);
        activity = A3Test.openSignIn("user@example.org", "secret");
        show(ConfirmEmailFragment.class).requireView().findViewById(R.id.change_email).performClick();
        View screen = show(ChangeEmailFragment.class).requireView();
        EditText email = screen.findViewById(R.id.password);

        email.setText("new-address");
        screen.findViewById(R.id.change_email_save).performClick();
        // The error is asserted right after the click, with no wait, and the missing
        // email_change_to key shows that nothing reached the server.
        assertEquals(activity.getString(R.string.error_invalid_email), text(screen, R.id.password_error));
        assertFalse(profile.has("email_change_to"));

        email.setText("new@example.org");
        screen.findViewById(R.id.change_email_save).performClick();
        // The key can be present but hold JSON null, so both checks must pass before it is read as
        // a string.
        until(() -> profile.has("email_change_to") && !profile.get("email_change_to").isJsonNull());
        assertEquals("new@example.org", profile.get("email_change_to").getAsString());
    }
}
