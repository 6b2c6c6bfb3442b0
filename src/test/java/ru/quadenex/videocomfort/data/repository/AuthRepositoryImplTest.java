/*
 * Builds AuthRepositoryImpl by hand over a real OkHttp client and Retrofit services aimed at the
 * server on port 18080. It then checks sign-in, the error for a wrong password, and token refresh.
 * Tokens live in SessionTokenStorage over a KeyValueStore. The bearer interceptor reads the stored
 * token on every request, so calls made after sign-in carry it. The unauthorized interceptor
 * publishes 401 answers to a subject that a test can subscribe to.
 */
package ru.quadenex.videocomfort.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;
import io.swagger.dmh.api.ManageApi;
import io.swagger.dmh.network.repository.ManageApiRepositoryImpl;
import io.swagger.server.rxapi.UserApi;
import io.swagger.server.model.AccessToken;
import io.swagger.server.network.repository.UserApiRepositoryImpl;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.data.network.MockResponseInterceptor;
import ru.quadenex.videocomfort.data.network.NetworkErrorInterceptor;
import ru.quadenex.videocomfort.data.network.VcApiException;
import ru.quadenex.videocomfort.data.room.AppDatabase;
import standin.server.StandInServer;
import unnamed.ApiServiceFactory;
import unnamed.EnvironmentSource;
import unnamed.KeyValueStore;
import unnamed.OkHttpClientFactory2;
import unnamed.RequestSubjectInterceptor;
import unnamed.RetrofitFactory;

/** Sign-in, tokens and error answers against the stand-in server (api.md 1.3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class AuthRepositoryImplTest {

    /**
     * Started on port 18080 in setUp, before the client is built, and shut down in tearDown.
     */
    private final StandInServer server = new StandInServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private final KeyValueStore store = new KeyValueStore(context);
    /**
     * The test and the repository share this storage, so assertions read exactly what the
     * repository stored.
     */
    private final SessionTokenStorage tokens = new SessionTokenStorage(store);
    /**
     * Passed to the client factory; its subject is where the 401 answers show up.
     */
    private final RequestSubjectInterceptor unauthorized = new RequestSubjectInterceptor();
    private AuthRepositoryImpl auth;

    @Before
    public void setUp() throws Exception {
        server.start(18080);
        Gson gson = new Gson();
        // In-memory Room database, so each test starts with no saved environments or accounts.
        EnvironmentRepository environments = new EnvironmentRepository(store, gson,
                Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build(), new EnvironmentSource(context));
        // Stands for the DMH authorization interceptor of the DI graph.
        Interceptor bearer = chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + tokens.getVcToken()).build());
        // The bearer header is added before NetworkErrorInterceptor runs, and errors come back
        // from the server as VcApiException. The three numbers are passed as they stand.
        OkHttpClient client = new OkHttpClientFactory2().buildClient(Arrays.asList(bearer,
                new NetworkErrorInterceptor(context, gson, new MockResponseInterceptor())), unauthorized, 30, 120, 60);
        ApiServiceFactory services = new ApiServiceFactory(new RetrofitFactory(gson));
        // With no saved environment this is the prod base URL on the local server, as
        // EnvironmentRepositoryTest checks.
        String baseUrl = environments.getBaseUrl();
        auth = new AuthRepositoryImpl(new ManageApiRepositoryImpl(services.createService(ManageApi.class, client, baseUrl)),
                new UserApiRepositoryImpl(services.createService(UserApi.class, client, baseUrl)), environments, tokens);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private TestObserver<?> signIn(String password) {
        // Blocks for up to ten seconds for login to finish, then returns the observer so callers
        // can inspect its errors or assert none.
        return auth.login("user@example.org", password, 7495, "id", "model", "vendor", "android", "15").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void signInStoresTheVcToken() {
        signIn("secret").assertNoErrors();
        assertNotNull(tokens.getVcToken());
    }

    @Test
    public void wrongPasswordIsAVcApiExceptionAndReachesThe401Listeners() {
        // Subscribed before signing in, so it observes the 401 as the call emits it.
        TestObserver<Response> rejected = unauthorized.getSubject().test();

        // The first recorded error must be a VcApiException, or the cast fails the test.
        VcApiException error = (VcApiException) signIn("wrong").errors().get(0);

        assertEquals("invalid_credentials", error.getSimpleErrorResponse().getCode());
        assertEquals("Неверный логин или пароль", error.getMessage());
        // The listener receives the raw OkHttp response with status 401.
        assertEquals(401, rejected.values().get(0).code());
    }

    @Test
    public void refreshStoresBothNewTokens() {
        signIn("secret").assertNoErrors();
        String first = tokens.getVcToken();

        // Refresh runs after a successful sign-in, so there are stored tokens for it to use.
        AccessToken refreshed = auth.refreshTokens().blockingGet();

        // The new VC token differs from the first one, and both new tokens are what storage now
        // holds.
        assertNotEquals(first, refreshed.getVcToken());
        assertEquals(refreshed.getVcToken(), tokens.getVcToken());
        assertEquals(refreshed.getDmhToken(), tokens.getDmhToken());
    }
}
