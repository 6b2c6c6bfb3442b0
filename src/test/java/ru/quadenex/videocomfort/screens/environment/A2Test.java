/*
 * Walks from the welcome screen to the environment spinner and waits for it to select prod. It
 * then adds an entry from the first row, edits it with a two-tap save, and applies it. The saved
 * value is read back through the app component's server config. Applying is checked three ways: by
 * the current environment's name, by a scheduled alarm, and by Robolectric's record of the process
 * being killed.
 */
package ru.quadenex.videocomfort.screens.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import ru.quadenex.videocomfort.profile.AccountJobTest;
import ru.quadenex.videocomfort.profile.ProfileFragment;
import ru.quadenex.videocomfort.screens.auth.AuthFragment;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import unnamed.ServerConfig;

/** A2: from the welcome screen to the environments; add one, edit it, apply it; pick a saved account. */
public class A2Test extends AccountJobTest {

    /**
     * Casts the spinner's selected item; this is null while nothing is selected, which the first
     * wait allows for by checking null first.
     */
    private static Environment selected(Spinner list) {
        return (Environment) list.getSelectedItem();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addEditAndApplyAnEnvironment() throws Exception {
        // The activity is built directly, without signing in, so the first screen is the welcome
        // screen with its change-server button.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(WelcomeFragment.class).requireView().findViewById(R.id.change_server).performClick();
        View screen = show(EnvironmentListFragment.class).requireView();
        Spinner list = screen.findViewById(R.id.environmentItemList);
        until(() -> selected(list) != null && "prod".equals(selected(list).getName()));

        // The first entry is a new environment: the form opens for editing.
        list.setSelection(0);
        // The add button's label switching to the save string is the only sign this test uses that
        // the form is ready to take input.
        until(() -> activity.getString(R.string.save).equals(((android.widget.Button) screen.findViewById(R.id.environmentAdd)).getText().toString()));
        type(screen, R.id.environmentName, "local");
        type(screen, R.id.environmentBaseUrl, "http://127.0.0.1:18080/");
        type(screen, R.id.environmentKeyPaymentUrl, "http://127.0.0.1:18080/pay/");
        screen.findViewById(R.id.environmentAdd).performClick();
        // A successful save moves the spinner's selection to the new entry, so its name turning to
        // local shows that the save took effect.
        until(() -> "local".equals(selected(list).getName()));

        // Edit it: the first tap opens the form, the second saves.
        screen.findViewById(R.id.environmentAdd).performClick();
        type(screen, R.id.environmentDmhUrl, "http://127.0.0.1:18080/dmh/");
        screen.findViewById(R.id.environmentAdd).performClick();
        // The read-back below happens only after Apply has become enabled following the second
        // tap.
        until(() -> screen.findViewById(R.id.environmentApply).isEnabled());
        ServerConfig config = App.getAppComponent2().serverConfig();
        // fetchEnvironments is subscribed on the io scheduler and blocked on; index 0 assumes the
        // edited entry comes first in the stored list.
        assertEquals("http://127.0.0.1:18080/dmh/", config.fetchEnvironments().subscribeOn(Schedulers.io()).blockingGet().get(0).getDmhUrl());

        screen.findViewById(R.id.environmentApply).performClick();
        // The current environment is checked straight after the click with no wait, so applying
        // must set it before performClick returns.
        assertEquals("local", config.getCurrentEnvironment().getName());
        // Applying restarts the app: an alarm brings it back and the process ends.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getNextScheduledAlarm() != null);
        // Robolectric's ShadowProcess records the kill instead of ending the test JVM, so the test
        // can assert it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

}
