package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.C1Test;

/** C4: from the signed-in camera tab, a camera's video screen plays the server's live stream. */
@RunWith(RobolectricTestRunner.class)
public class C4Test extends JobTest {

    /** Signs in, opens the group "Дом" on My cameras and taps the screenshot of the camera "Прихожая" (cam1). */
    public static VideoFragment openVideo() throws InterruptedException {
        return openVideo("Дом", "Прихожая");
    }

    /** Signs in, opens the group (if any) on My cameras and taps the camera's screenshot; returns the activity. */
    public static MainActivity tapCamera(String group, String camera) throws InterruptedException {
        MainActivity activity = A3Test.signIn();
        RecyclerView grid = A1Test.shownFragment(activity).requireView().findViewById(R.id.items_recycler);
        if (group != null) {
            C1Test.waitUntil(() -> C1Test.cellNames(grid).contains(group));
            grid.getChildAt(C1Test.cellNames(grid).indexOf(group)).performClick();
        }
        C1Test.waitUntil(() -> C1Test.cellNames(grid).contains(camera));
        grid.getChildAt(C1Test.cellNames(grid).indexOf(camera)).findViewById(R.id.screenshot_image).performClick();
        return activity;
    }

    /** Signs in, opens the group (if any) on My cameras and taps the camera's screenshot. */
    public static VideoFragment openVideo(String group, String camera) throws InterruptedException {
        return startPlayer((VideoFragment) A1Test.waitForScreen(tapCamera(group, camera), VideoFragment.class));
    }

    /** Hands the player its surface, as a device does once the view is drawn, and lets it start. */
    private static VideoFragment startPlayer(VideoFragment video) throws InterruptedException {
        // A device reports the surface once the view is drawn; Robolectric draws nothing.
        TextureView texture = video.requireView().findViewById(R.id.texture);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The player's position ticks once a second on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return video;
    }

    @Test
    public void liveVideoPlaysTheServersStreamWithItsToken() throws Exception {
        VideoFragment video = openVideo();
        assertEquals("Прихожая", ((Toolbar) video.requireView().findViewById(R.id.toolbar)).getTitle());
        Object player = ReflectionHelpers.getField(ReflectionHelpers.getField(video.getPlayerController(), "player"), "player");
        Bundle values = ReflectionHelpers.getField(player, "mValues");
        assertEquals("st-cam1", values.getString("token"));
        assertEquals("live", values.getString("start"));
        assertTrue(video.getPlayerController().isLoaded());
    }

    @Test
    public void videoTabPlaysACameraOfTheAccount() throws Exception {
        MainActivity activity = A3Test.signIn();
        // Each tab shows its word, not only the selected one (they share one placeholder icon).
        ArrayList<View> words = new ArrayList<>();
        activity.findViewById(R.id.local).findViewsWithText(words, "Видео", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(words.stream().anyMatch(word -> word instanceof TextView && word.isShown()));
        activity.findViewById(R.id.local).performClick();
        VideoFragment video = startPlayer((VideoFragment) A1Test.waitForScreen(activity, VideoFragment.class));
        // No camera is handed in: the player takes the first of the account's cameras.
        assertEquals("Прихожая", ((Toolbar) video.requireView().findViewById(R.id.toolbar)).getTitle());
        assertTrue(video.getPlayerController().isLoaded());
    }
}
