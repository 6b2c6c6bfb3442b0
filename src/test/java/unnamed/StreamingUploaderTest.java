/*
 * The uploader is run against a MockWebServer with an AAC encoder registered in ShadowMediaCodec,
 * so recording and upload run under Robolectric. The test calls execute with a callback, gives the
 * URL, waits for onComplete, lets recording run, then resets and waits for onSuccess. Waiting
 * sleeps and idles the main looper, as the callbacks are posted there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

/** C9: push-to-talk sends the recorder's ADTS frames to the given URL as one chunked PUT. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class StreamingUploaderTest {
    /**
     * One queued empty response answers the upload; shut down after the test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void C9_framesGoAsChunkedPut() throws Exception {
        // The stand-in encoder hands the PCM through as one "frame" per buffer.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(640, 640, (in, out) -> out.put(in)));
        // The upload counts as done once the server answers it.
        server.enqueue(new MockResponse());
        server.start();
        // done[0] is set by onSuccess, done[1] by onComplete.
        boolean[] done = new boolean[2];
        StreamingUploader uploader = new StreamingUploader();
        // The callback is installed before the URL is given, the order the push-to-talk repository
        // uses.
        uploader.execute(new PtzView.PtzCallback() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onComplete() { done[1] = true; }
        });
        uploader.setCameraUid(server.url("/ptt/upload").toString());
        // Up to 100 rounds of about 20 ms each, ending early once onComplete has run.
        for (int i = 0; i < 100 && !done[1]; i++) idle();
        // Gives recording time to put frames in the body before reset.
        Thread.sleep(300);
        // reset ends the recording, after which the upload finishes and onSuccess is expected.
        uploader.reset();
        for (int i = 0; i < 100 && !done[0]; i++) idle();

        // Waits at most 5 s for the request to reach the server.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("PUT /ptt/upload HTTP/1.1", request.getRequestLine());
        assertEquals("chunked", request.getHeader("Transfer-Encoding"));
        assertEquals("application/octet-stream", request.getHeader("Content-Type"));
        byte[] body = request.getBody().readByteArray();
        // An ADTS header is 7 bytes, so a longer body holds at least one header and some data.
        assertTrue(body.length > 7);
        assertEquals((byte) 0xFF, body[0]); // ADTS sync word
        // 0xF9 ends the sync word with the MPEG-2 id bit set and no CRC.
        assertEquals((byte) 0xF9, body[1]);
        assertTrue(done[0] && done[1]);
        // getSpeed reports the bitrate the recorder encodes at.
        assertEquals(AacRecorder.getBitrate(), uploader.getSpeed());
    }

    /**
     * The sleep lets the recording and upload threads progress; idle then runs what they posted to
     * the main looper, such as the callbacks.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
