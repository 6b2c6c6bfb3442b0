package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonPrimitive;

import org.junit.Test;

import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.C1Test;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;

/** C16: a user whose role lacks live video taps a camera: the no-live screen keeps its camera and leaves back to My cameras. */
public class C16Test extends JobTest {

    @Test
    public void cameraWithoutLiveRightsComesBackToMyCameras() throws Exception {
        server.state().getAsJsonArray("roles").get(0).getAsJsonObject()
                .getAsJsonArray("permissions").remove(new JsonPrimitive("watch_live"));
        MainActivity activity = C4Test.tapCamera("Дом", "Гостиная");
        // The no-live screen stores the camera it falls back to (none was handed in: the first one).
        C1Test.waitUntil(() -> "cam1".equals(AppPreferences.getLastCameraUid()));
        C1Test.waitUntil(() -> A1Test.shownFragment(activity) instanceof MyCamerasFragment);
        // It stays there: neither the player nor the no-live screen comes back.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            assertTrue(String.valueOf(A1Test.shownFragment(activity)), A1Test.shownFragment(activity) instanceof MyCamerasFragment);
        }
    }
}
