/*
 * Drives Player through the calls the video screen makes, with the native side answered by
 * ShadowPlayer, and records each listener callback as text in calls. The setup sets an archive URL
 * and values, prepares, plays, and idles the main looper. That idle delivers the posted callbacks
 * before each test checks them.
 */
package ru.quadenex.vckit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C4: the player as the video screen drives it, over the native stand-in (ShadowPlayer). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class PlayerTest {

    private final List<String> calls = new ArrayList<>();
    private Player player;

    @Before
    public void playArchive() {
        Player.setLogLevel(4);
        player = new Player(RuntimeEnvironment.getApplication());
        player.setOnEventListener((p, id) -> calls.add("event " + id));
        player.setOnErrorListener((p, code, subCode) -> calls.add("error " + code + "/" + subCode));
        player.setOnVideoSizeChangedListener((p, width, height) -> calls.add("size " + width + "x" + height));
        player.setContentUrl("proto://127.0.0.1:8554/cam-1");
        Bundle values = new Bundle();
        values.putString("channel", "cam-1");
        // The start value is in seconds; the native side turns 1000.0 into a position of 1,000,000
        // milliseconds.
        values.putDouble("start", 1000.0);
        values.putString("token", "token-1");
        player.setValues(values);
        player.prepare();
        player.play();
        // Native callbacks are posted to the main looper, so none reach the listeners until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void C4_playsFromStartAndStops() {
        // The order is STARTED, CONNECTED, the 1280x720 size and RUNNING, as the native start
        // posts them.
        assertEquals(Arrays.asList("event 1", "event 4", "size 1280x720", "event 5"), calls);
        assertEquals(1000, player.getVideoTimebase());
        // The Robolectric clock has not advanced since connecting, so the timestamp is exactly the
        // start position, with a timebase of 1000.
        assertEquals(1_000_000L, player.getVideoTimestamp());

        player.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("event 10", calls.get(calls.size() - 1));
        // Once released, the native side is no longer started, so the timestamp reads 0.
        assertEquals(0L, player.getVideoTimestamp());
    }

    @Test
    public void C4_lostNetworkReachesTheErrorListener() {
        calls.clear();
        // The connectivity broadcast with noConnectivity set is answered with DISCONNECTED and
        // NETWORK_UNAVAILABLE/0, seen here as event 9 and error 21/0.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("event 9", "error 21/0"), calls);
        player.release();
    }
}
