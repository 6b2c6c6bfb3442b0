package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.view.TextureView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import standin.server.StandInServer;

/** C4: from the signed-in camera tab, a camera's video screen plays the server's live stream. */
@RunWith(RobolectricTestRunner.class)
public class C4Test {

    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        server.start(18080);
        A1Test.prepareDevice();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Signs in and opens a camera's video screen by the camera tap's own navigation call. */
    public static VideoFragment openVideo(String cameraUid) throws InterruptedException {
        MainActivity activity = A3Test.signIn();
        // The camera tile's call (MyCamerasFragment.onCameraClick), on the camera tab's own controller.
        NavHostFragment.findNavController(A1Test.shownFragment(activity))
                .navigate(VideoFragmentDirections.replaceVideoFragment().setCameraUid(cameraUid));
        VideoFragment video = (VideoFragment) A1Test.waitForScreen(activity, VideoFragment.class);
        // A device reports the surface once the view is drawn; Robolectric draws nothing.
        TextureView texture = video.requireView().findViewById(R.id.texture);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return video;
    }

    @Test
    public void liveVideoPlaysTheServersStreamWithItsToken() throws Exception {
        VideoFragment video = openVideo("cam1");
        assertEquals("Прихожая", ((Toolbar) video.requireView().findViewById(R.id.toolbar)).getTitle());
        Object player = ReflectionHelpers.getField(ReflectionHelpers.getField(video.getPlayerController(), "player"), "player");
        Bundle values = ReflectionHelpers.getField(player, "mValues");
        assertEquals("st-cam1", values.getString("token"));
        assertEquals("live", values.getString("start"));
        assertTrue(video.getPlayerController().isLoaded());
    }
}
