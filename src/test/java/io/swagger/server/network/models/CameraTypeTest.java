/*
 * Parses camera JSON with Gson into Camera and maps it through toCameraType. It then checks what
 * the lowTrafficMode and getOfflineSince helpers return for the result.
 */
package io.swagger.server.network.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import io.swagger.server.model.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A camera from the server's JSON: low-traffic mode and the "offline since" text (C1, C12). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class CameraTypeTest {

    private static CameraType camera(String json) {
        return CameraTypeKt.toCameraType(new Gson().fromJson(json, Camera.class));
    }

    @Test
    public void lowTrafficModeNeedsCameraFlagAndTariff() {
        // With both the camera flag and the tariff option set, the result is LIVE. The next case
        // turns only the tariff option off and gets DISABLED, even though the camera flag is still
        // on.
        assertEquals(CameraType.LowTrafficMode.LIVE, CameraTypeKt.lowTrafficMode(camera(
                "{\"low_traffic_mode_enabled\":true,\"low_traffic_mode_live\":true,\"tariff_options\":{\"low_traffic_mode\":true}}")));
        assertEquals(CameraType.LowTrafficMode.DISABLED, CameraTypeKt.lowTrafficMode(camera(
                "{\"low_traffic_mode_enabled\":true,\"tariff_options\":{\"low_traffic_mode\":false}}")));
    }

    @Test
    public void offlineSinceUsesCameraOffsetOr180Minutes() {
        // 86400 seconds is one day after the epoch, 00:00 UTC. With no utc_offset, 180 minutes are
        // added and 03:00 shows; an offset of 60 shows 01:00.
        assertTrue(CameraTypeKt.getOfflineSince(camera("{\"offline_since\":86400}")).endsWith("1970, 03:00"));
        assertTrue(CameraTypeKt.getOfflineSince(camera("{\"offline_since\":86400,\"utc_offset\":60}")).endsWith("1970, 01:00"));
        // A zero timestamp gives null instead of an epoch date.
        assertNull(CameraTypeKt.getOfflineSince(camera("{\"offline_since\":0}")));
    }
}
