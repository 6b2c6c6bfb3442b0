/*
 * Builds a camera from JSON, turns it into the app's camera type and asks ImageRequestFactory for
 * a small timeline screenshot. The tests check how the URL template is filled and that the
 * camera's utoken is sent as a cookie.
 */
package ru.quadenex.videocomfort.image;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;

import io.swagger.server.model.Camera;
import io.swagger.server.network.models.CameraTypeKt;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screenshot URLs of the cameras grid (C1) and the detector editors (C34, C35). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class ImageRequestFactoryTest {

    /**
     * The template has {size}, {timestamp} and {cdn_token} slots; utoken is not in the URL and
     * travels only in the Cookie header.
     */
    private static final String CAMERA = "{\"uid\":\"c1\",\"cdn_token\":\"cdn\",\"utoken\":\"u1\",\"screenshot\":"
            + "{\"url_template\":\"http://shots.test/{size}/{timestamp}?t={cdn_token}\"}}";

    private static GlideUrl request(DateTime time) {
        return new ImageRequestFactory().createRequest(
                CameraTypeKt.toCameraType(new Gson().fromJson(CAMERA, Camera.class)),
                time, ImageRequestFactory.Size.SMALL, ImageRequestFactory.Kind.TIMELINE);
    }

    @Test
    public void fillsTemplateAndSendsUtokenCookie() {
        // A null time fills {timestamp} with "last", and SMALL fills {size} with "small".
        GlideUrl url = request(null);
        assertEquals("http://shots.test/small/last?t=cdn", url.toStringUrl());
        assertEquals("utoken=u1", url.getHeaders().get("Cookie"));
    }

    @Test
    public void timePointIsSecondsWithMillis() {
        // 1500000000123 ms becomes 1500000000 seconds plus 123 ms, written as "1500000000.123".
        assertEquals("http://shots.test/small/1500000000.123?t=cdn",
                request(new DateTime(1500000000123L)).toStringUrl());
    }
}
