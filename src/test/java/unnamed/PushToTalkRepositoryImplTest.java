/*
 * The repository under test is built from a lambda API that answers with whatever URL the test
 * gives, an uploader, and an audio controller. The uploader and controller write each call into
 * log, so the tests check the order of the steps. Both tests start from an empty log, as each gets
 * a new instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.swagger.server.network.models.UserCamerasPushToTalkPostType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** C9: push-to-talk starts recording, then hands the URL the server returns to the uploader. */
public class PushToTalkRepositoryImplTest {
    /**
     * Calls in order: "recording ...", whether execute got this test's callback, "url ...",
     * "reset".
     */
    private final List<String> log = new ArrayList<>();
    private final PtzView.PtzCallback callback = new PtzView.PtzCallback() {
        @Override public void onSuccess() {}
        @Override public void onError(Exception e) {}
        @Override public void onComplete() {}
    };
    private final PtzView uploader = new PtzView() {
        // Keeps the URL set by setCameraUid; "aac" until then.
        String url = "aac";
        @Override public int getPositionId() { return 1; }
        @Override public int getPositionCount() { return 16000; }
        @Override public int getSpeed() { return 32000; }
        @Override public String getCameraUid() { return url; }
        @Override public void setCameraUid(String value) { url = value; log.add("url " + value); }
        // Logs whether execute was handed the callback passed to startPtt or some other value.
        @Override public void execute(PtzCallback c) { log.add(c == callback ? "callback" : "no callback"); }
        @Override public void reset() { log.add("reset"); }
    };
    private final AudioController audio = recording -> log.add("recording " + recording);

    private PushToTalkRepositoryImpl repository(String url) {
        // The API echoes the given URL, null included, with the camera uid.
        return new PushToTalkRepositoryImpl((uid, params) -> Observable.just(new UserCamerasPushToTalkPostType(url, uid)), uploader, audio);
    }

    @Test
    public void startInstallsCallbackThenOpensReturnedUrl() {
        assertEquals("http://ptt/1", repository("http://ptt/1").startPtt("cam", callback).blockingFirst().getUrl());
        // Recording starts, then the callback is handed to the uploader, then the returned URL is
        // set on it.
        assertEquals(List.of("recording true", "callback", "url http://ptt/1"), log);
        // A new repository shares the same uploader and audio, so its calls land after the first
        // three entries.
        repository("x").stop();
        // Stopping turns recording off, calls execute without the test's callback, and resets the
        // uploader.
        assertEquals(List.of("recording false", "no callback", "reset"), log.subList(3, 6));
    }

    @Test
    public void responseWithoutUrlFailsAndInstallsNoCallback() {
        // A null URL in the answer ends the stream with an error.
        repository(null).startPtt("cam", callback).test().assertError(Throwable.class);
        // Only recording was started; execute and setCameraUid were never reached.
        assertEquals(List.of("recording true"), log);
    }
}
