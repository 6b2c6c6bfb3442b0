/*
 * Opens the allowed-addresses screen by calling the profile's own click handler with its
 * restricting_access view, then opens the add dialog and saves an address to the server's user
 * group. A second test sends the app to the background and back while the dialog is open, then
 * confirms the address.
 */
package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A3Test;

/**
 * A11: the addresses allowed to sign in. The profile keeps its row hidden and gives it no click
 * handler; its own click handling (ProfileFragment.onClick) opens the screen.
 */
public class A11Test extends AccountJobTest {

    /** From the profile, opens the allowed addresses and their add dialog. */
    private void openAddDialog() throws InterruptedException {
        openProfile();
        ProfileFragment profile = show(ProfileFragment.class);
        // onClick is called directly with the row's view, since the row itself has no click
        // handler.
        profile.onClick(profile.requireView().findViewById(R.id.restricting_access));
        show(RestrictingAccessFragment.class).onAddClicked();
        // The add dialog must be an AlertDialog and showing before its field and button are used.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addAnAddress() throws Exception {
        openAddDialog();
        JsonObject group = server.state().getAsJsonObject("user_group");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("10.0.0.1");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The group must hold exactly one address, the one typed.
        until(() -> group.getAsJsonArray("addresses").size() == 1);
        assertEquals("10.0.0.1", group.getAsJsonArray("addresses").get(0).getAsString());
    }

    @Test
    public void anAddressConfirmedAfterLeavingTheAppAndComingBackIsSaved() throws Exception {
        openAddDialog();
        JsonObject group = server.state().getAsJsonObject("user_group");
        // The activity controller is read from A3Test's private static field "app".
        ActivityController<?> app = ReflectionHelpers.getStaticField(A3Test.class, "app");
        // Runs the full leave-and-return lifecycle with the add dialog open.
        app.pause().stop().restart().start().resume();
        // The dialog is read again after the return, and the address confirmed there must still be
        // saved.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("10.0.0.2");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> group.getAsJsonArray("addresses").size() == 1);
        assertEquals("10.0.0.2", group.getAsJsonArray("addresses").get(0).getAsString());
    }
}
