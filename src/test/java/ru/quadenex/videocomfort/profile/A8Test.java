/*
 * Checks the password change against the password stored in the server's account. The fragment is
 * placed by hand into the signed-in activity's main layout. A save with a wrong current password
 * must leave the stored password as it was, and a save with the right one must replace it.
 */
package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A3Test;

/**
 * A8: change the password. No code of the app opens this screen, so the signed-in app shows it
 * in its main layout, as it shows the invite screen.
 */
public class A8Test extends AccountJobTest {

    /**
     * Sets the text directly, with no typing events; the id must name an EditText on the screen,
     * or the cast throws.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void wrongCurrentPasswordIsRefusedThenTheRightOneChangesIt() throws Exception {
        activity = A3Test.signIn();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        // commitNow runs the transaction before returning, so requireView on the next line already
        // finds the fragment's view.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, fragment).commitNow();
        View screen = fragment.requireView();

        type(screen, R.id.current_password, "wrong");
        type(screen, R.id.new_password, "secret2");
        type(screen, R.id.confirm_new_password, "secret2");
        screen.findViewById(R.id.save).performClick();
        // Either sign of refusal ends the wait, an error under the current password or a child
        // fragment on the screen, so the unchanged-password check is not made before the first
        // save has been handled.
        until(() -> !text(screen, R.id.current_password_error).isEmpty() || fragment.getChildFragmentManager().getFragments().size() > 0);
        assertEquals("secret", account().get("password").getAsString());

        type(screen, R.id.current_password, "secret");
        type(screen, R.id.new_password, "secret2");
        type(screen, R.id.confirm_new_password, "secret2");
        screen.findViewById(R.id.save).performClick();
        until(() -> "secret2".equals(account().get("password").getAsString()));
    }
}
