/*
 * Logs in to a local server over plain OkHttp and reads the token from data.auth.token of the
 * reply. It then sends that token as a Bearer header through an interceptor on a derived client.
 * The counts endpoint is called through ApiServiceFactory, and its body is read as nested maps
 * from camera uid to event kind to count.
 */
package io.swagger.server.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.swagger.server.model.UserEstoreEventsCountsResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;

import standin.server.StandInServer;
import unnamed.ApiServiceFactory;
import unnamed.RetrofitFactory;

/** The events filter (C20) reads the counts as camera uid -> kind -> count (KindsRequest). */
public class UsercamerasApiCountsTest {

    /**
     * Each test instance gets its own server, which tearDown shuts down after the test.
     */
    private final StandInServer server = new StandInServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void countsComeAsAMapOfCameraUidToKindCounts() throws Exception {
        // Port 0 lets the server pick a free port; the returned base URL serves both the login
        // call and the API client.
        String base = server.start(0);
        OkHttpClient plain = new OkHttpClient();
        String login = plain.newCall(new Request.Builder().url(base + "v1/manage/auth/login").post(RequestBody.create(
                MediaType.get("application/json"), "{\"login\":\"user@example.org\",\"password\":\"secret\"}")).build())
                .execute().body().string();
        String token = new Gson().fromJson(login, JsonObject.class).getAsJsonObject("data").getAsJsonObject("auth").get("token").getAsString();
        // newBuilder keeps the plain client's settings and adds the Authorization header to every
        // request.
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer token=" + token).build())).build();

        UserEstoreEventsCountsResponse counts = new ApiServiceFactory(new RetrofitFactory(new Gson()))
                .createService(UsercamerasApi.class, client, base).userEstoreEventsCounts(null, null).execute().body();

        assertEquals(Integer.valueOf(2), counts.get("cam1").get("1"));
        assertEquals(Integer.valueOf(1), counts.get("cam1").get("40000"));
        // A kind missing from the camera's map gives null, not zero.
        assertNull(counts.get("cam1").get("3"));
    }
}
