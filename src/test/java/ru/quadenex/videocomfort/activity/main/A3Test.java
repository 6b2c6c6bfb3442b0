package ru.quadenex.videocomfort.activity.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;
import ru.quadenex.videocomfort.screens.auth.AuthFragment;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;

/** A3: sign in with login and password from the welcome screen, load the data, open the camera tab. */
public class A3Test extends JobTest {


    /** The app's activity as this test's last sign-in started it (A1Test.prepareDevice() forgets a former test's). */
    static ActivityController<MainActivity> app;

    /**
     * Closes the app that this test's last sign-in started, as leaving it does. Left open, its screens and session
     * watch would act in the next test: that test's fresh server refuses this session, and the sign-out clears it.
     */
    public static void closeApp() {
        if (app != null) app.pause().stop().destroy();
        app = null;
    }

    /** Starts the app signed out and fills in the sign-in form; returns the activity on the sign-in screen. */
    public static MainActivity openSignIn(String login, String password) throws InterruptedException {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        Fragment welcome = A1Test.waitForScreen(activity, WelcomeFragment.class);
        welcome.requireView().findViewById(R.id.sign_in_button).performClick();
        Fragment auth = A1Test.waitForScreen(activity, AuthFragment.class);
        ((EditText) auth.requireView().findViewById(R.id.email)).setText(login);
        ((EditText) auth.requireView().findViewById(R.id.layout_password)).setText(password);
        auth.requireView().findViewById(R.id.login).performClick();
        return activity;
    }

    /**
     * For every signed-in job: signs in as the stand-in server's user (user@example.org / secret) through the
     * welcome and sign-in screens and returns the activity once the camera list tab shows.
     */
    public static MainActivity signIn() throws InterruptedException {
        MainActivity activity = openSignIn("user@example.org", "secret");
        Fragment shown = A1Test.waitForScreen(activity, MyCamerasFragment.class);
        assertTrue(String.valueOf(shown), shown instanceof MyCamerasFragment);
        return activity;
    }

    @Test
    public void signInLoadsTheSessionAndOpensTheCameraTab() throws Exception {
        signIn();
        assertTrue(App.getInjector().getSessionState().isReady());
        assertFalse(server.state().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("tokens").size() == 0);
    }

    @Test
    public void wrongPasswordStaysOnSignInWithoutSession() throws Exception {
        MainActivity activity = openSignIn("user@example.org", "wrong");
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(A1Test.shownFragment(activity) instanceof AuthFragment);
        assertTrue(server.state().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("tokens").size() == 0);
    }

    @Test
    public void sessionEndedOnTheServerReturnsToWelcome() throws Exception {
        MainActivity activity = signIn();
        server.state().getAsJsonArray("accounts").get(0).getAsJsonObject().add("tokens", new JsonArray());
        server.state().add("sessions", new JsonArray());
        // Back in front, the app asks for a websocket token; the 401 ends the session.
        activity.onPause();
        activity.onResume();
        assertTrue(A1Test.waitForScreen(activity, WelcomeFragment.class) instanceof WelcomeFragment);
    }

    @Test
    public void sessionEndedWhileTheAppWasInTheBackgroundReturnsToWelcome() throws Exception {
        MainActivity activity = signIn();
        app.pause().stop();
        server.state().getAsJsonArray("accounts").get(0).getAsJsonObject().add("tokens", new JsonArray());
        server.state().add("sessions", new JsonArray());
        app.restart().resume();
        assertTrue(A1Test.waitForScreen(activity, WelcomeFragment.class) instanceof WelcomeFragment);
    }
}
