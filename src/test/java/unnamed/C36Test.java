package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.swagger.server.network.models.CameraType;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.model.CameraHelper;

/** C36: a change made on the server reaches the signed-in app through the camera websocket. */
@RunWith(RobolectricTestRunner.class)
public class C36Test extends JobTest {

    @Test
    public void cameraModeChangedOnTheServerReachesTheCameraList() throws Exception {
        A3Test.signIn();
        CameraType camera = CameraHelper.findCameraByUid(App.getInjector().getSessionState(), "cam1");
        String token = server.state().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .getAsJsonArray("tokens").get(0).getAsString();
        Request request = new Request.Builder().url("http://127.0.0.1:18080/v1/user/cameras/cam1/mode.json")
                .header("Authorization", "Bearer " + token)
                .put(RequestBody.create(MediaType.get("application/json"), "{\"mode\":\"always_off\"}")).build();
        // The socket opens once the session is loaded; a change made before that is not sent, so it is made again.
        for (int i = 0; i < 400 && camera.getMode() != CameraType.ModeEnum.ALWAYS_OFF; i++) {
            if (i % 20 == 0) {
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    assertEquals(200, response.code());
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(CameraType.ModeEnum.ALWAYS_OFF, camera.getMode());

        // A camera deleted on the server ("statef", not attached) leaves the session's cameras.
        Request delete = new Request.Builder().url("http://127.0.0.1:18080/v1/user/cameras/cam2.json")
                .header("Authorization", "Bearer " + token).delete().build();
        try (Response response = new OkHttpClient().newCall(delete).execute()) {
            assertEquals(200, response.code());
        }
        // The socket's thread removes it; the main looper stays still meanwhile, as a screen rebuilding from the
        // session on it would find the camera in one lookup and miss it in the next.
        for (int i = 0; i < 200 && CameraHelper.findCameraByUid(App.getInjector().getSessionState(), "cam2") != null; i++) {
            Thread.sleep(25);
        }
        assertNull(CameraHelper.findCameraByUid(App.getInjector().getSessionState(), "cam2"));
    }
}
