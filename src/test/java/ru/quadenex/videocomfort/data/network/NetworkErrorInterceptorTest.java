/*
 * Checks how NetworkErrorInterceptor turns an error answer into a VcApiException. errorFor queues
 * a single 422 answer with the given body, sends one request through a client holding only this
 * interceptor, and returns the exception thrown. The tests then compare the exception's message
 * and per-field messages with the body's text.
 */
package ru.quadenex.videocomfort.data.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Error answers (4xx/5xx) become VcApiException with the text of their body (api.md 1.3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class NetworkErrorInterceptorTest {

    /**
     * JUnit makes a fresh instance for each test, so each test gets its own server; tearDown shuts
     * it down.
     */
    private final MockWebServer server = new MockWebServer();

    private VcApiException errorFor(String body) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(422).setBody(body));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new NetworkErrorInterceptor(
                RuntimeEnvironment.getApplication(), new Gson(), new MockResponseInterceptor())).build();
        try {
            client.newCall(new Request.Builder().url(server.url("/v1/user/profile.json")).build()).execute();
        } catch (Exception e) {
            // Any other exception fails the cast with a ClassCastException, and a call that does
            // not throw falls through to the AssertionError.
            return (VcApiException) e;
        }
        throw new AssertionError("no VcApiException");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fieldMessagesAreJoinedAndKeptPerField() throws Exception {
        VcApiException e = errorFor("{\"status\":\"error\",\"messages\":{\"email\":[\"Занят\"],\"base\":[\"Нельзя\"]}}");

        // The field messages are joined in body order, with ".\n" between them: "Занят" and then
        // "Нельзя".
        assertEquals("Занят.\nНельзя", e.getMessage());
        // Each field keeps its own message, looked up by field name.
        assertEquals("Занят", e.getErrorResponse().getMessage("email"));
    }

    @Test
    public void reasonDetailIsTheMessageWhenNothingElseGivesText() throws Exception {
        VcApiException e = errorFor("{\"error\":{\"reasons\":[{\"details\":[{\"description\":\"Плохой адрес\",\"property\":\"ip\"}]}]}}");

        // With no "messages" in the body, the description in the first reason's first detail
        // becomes the message.
        assertEquals("Плохой адрес", e.getMessage());
    }
}
