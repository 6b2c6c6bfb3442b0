/*
 * Through AccountJobTest's profile helpers, opens the users list from the profile's users row and
 * checks one existing user. It then creates an observer account with role id 2 and deletes the
 * other user, checking each step against the server's user_group state.
 */
package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.time.Duration;

import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.screens.user.manage.RoleItem;
import ru.quadenex.videocomfort.screens.user.manage.UserFragment;

/**
 * A10: the users of my group, from the profile's users row (kept hidden by the profile; its click
 * still opens the list): create an observer, then delete the other user.
 */
public class A10Test extends AccountJobTest {

    @Test
    public void listCreateAndDeleteUsers() throws Exception {
        View profile = openProfile();
        profile.findViewById(R.id.users_management_button).performClick();
        UsersManagementFragment list = show(UsersManagementFragment.class);
        UsersAdapter adapter = (UsersAdapter) ((RecyclerView) list.requireView().findViewById(R.id.list)).getAdapter();
        // The group starts with one user.
        until(() -> adapter.getUsers() != null && adapter.getUsers().size() == 1);
        assertEquals("petr@example.org", adapter.getUsers().get(0).getEmail());

        list.requireView().findViewById(R.id.create_user).performClick();
        View user = show(UserFragment.class).requireView();
        ((EditText) user.findViewById(R.id.email)).setText("olga@example.org");
        ((EditText) user.findViewById(R.id.password)).setText("secret1");
        ((EditText) user.findViewById(R.id.confirm_password)).setText("secret1");
        Spinner roles = user.findViewById(R.id.role);
        for (int i = 0; i < roles.getCount(); i++) {
            // Selects the spinner row whose role id is 2.
            if (((RoleItem) roles.getItemAtPosition(i)).getRoleId() == 2) roles.setSelection(i);
        }
        // Running the looper for 50 ms lets the spinner's selection take effect before create is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        user.findViewById(R.id.create).performClick();
        // The array is read from live server state, so later waits see the server's changes.
        JsonArray users = server.state().getAsJsonObject("user_group").getAsJsonArray("_users");
        until(() -> users.size() == 2);
        // The new user is appended as the second entry with role id 2.
        assertEquals(2, users.get(1).getAsJsonObject().getAsJsonObject("role").get("id").getAsInt());

        list = show(UsersManagementFragment.class);
        RecyclerView shown = list.requireView().findViewById(R.id.list);
        // Waits until the second row is bound, so the loop can find both users' rows.
        until(() -> shown.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < shown.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = shown.findViewHolderForAdapterPosition(i);
            if (row != null && "petr@example.org".equals(text(row.itemView, R.id.email))) row.itemView.performClick();
        }
        show(UserFragment.class).requireView().findViewById(R.id.delete).performClick();
        until(() -> users.size() == 1);
        // Only the new user is left, now at index 0.
        assertEquals("olga@example.org", users.get(0).getAsJsonObject().get("email").getAsString());
    }
}
