package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.widget.PresetsSpinner;

/** A6: the profile shows the server's data; its settings change the UTC offset on the server. */
public class A6Test extends AccountJobTest {

    @Test
    public void profileShowsTheAccountAndEditsTheOffset() throws Exception {
        View profile = openProfile();
        assertEquals("user@example.org", text(profile, R.id.email));
        assertEquals("Иванова Анна", text(profile, R.id.name));

        profile.findViewById(R.id.change_profile).performClick();
        View settings = show(ProfileSettingsFragment.class).requireView();
        PresetsSpinner offsets = settings.findViewById(R.id.utc_offset_spinner);
        until(() -> "180".equals(offsets.getSelected()));
        assertEquals("user@example.org", text(settings, R.id.change_email));

        // Samara, UTC+4, picked at once (each selection on the way would be saved): the choice is saved.
        for (int i = 0; i < offsets.getCount(); i++) {
            if ("Самара".equals(offsets.getItemAtPosition(i))) offsets.setSelection(i);
        }
        until(() -> account().getAsJsonObject("profile").get("utc_offset").getAsInt() == 240);
    }
}
