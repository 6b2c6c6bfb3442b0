/*
 * These tests build the repositories over an in-memory Room database and a Retrofit client whose
 * OkHttp interceptor never reaches a network. The interceptor answers each call from the answers
 * map, keyed by method and path, and keeps the last request body in sent. setUp rebuilds the
 * database, client, API and house id store before every test, so nothing is cached between tests.
 * Each test puts its server answers in the map before it builds the repositories and calls them;
 * close shuts the database after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.room.Room;
import io.swagger.dmh.api.KeyPaymentApi;
import io.swagger.dmh.api.ManageApi;
import io.swagger.dmh.network.datasource.order.OrderNetworkDataSourceImpl;
import io.swagger.dmh.network.repository.ManageApiRepository;
import io.swagger.dmh.network.repository.ManageApiRepositoryImpl;
import io.swagger.dmh.network.models.DeviceKeyType;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.quadenex.dmh.data.persistence.DmhDatabase;
import ru.quadenex.dmh.data.persistence.entities.FlatEntity;
import ru.quadenex.dmh.data.repository.HouseRepositoryImpl;
import ru.quadenex.dmh.data.repository.KeysRepositoryImpl;
import ru.quadenex.dmh.data.repository.TownRepository;
import ru.quadenex.dmh.data.repository.models.KeyType;
import ru.quadenex.dmh.data.repository.models.TenantFlatType;
import ru.quadenex.dmh.domain.interactor.OrderKeyRepositoryImpl;
import ru.quadenex.dmh.domain.interactor.TownsRepositoryImpl;

/** The repositories behind the town (K1), tenant (K4) and key (K8) lists and key registration (K11), on a fresh device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class DmhRepositoriesTest {

    /**
     * The only flat in every answer: id 5, number 12, entrance 1, floor 3. The expected values
     * below take the flat number 12 and the id 5 from here.
     */
    private static final String FLAT = "{\"id\":5,\"house_id\":1,\"number\":12,\"entrance\":1,\"floor\":3}";
    /**
     * Keyed as "METHOD /path", for example "GET /v1/manage/houses". A test must fill it before the
     * repository makes the call.
     */
    private final Map<String, String> answers = new HashMap<>();
    private DmhDatabase db;
    private Retrofit retrofit;
    private ManageApiRepository api;
    private HouseIdStore houseIdStore;
    /**
     * UTF-8 body of the last request that had one; a GET leaves it as it was, so it starts empty.
     */
    private String sent = "";

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Room otherwise rejects queries on the main thread, and under Robolectric the test, with
        // its blockingGet calls, runs on that thread.
        db = Room.inMemoryDatabaseBuilder(context, DmhDatabase.class).allowMainThreadQueries().build();
        // The interceptor builds every response itself and never calls chain.proceed, so the base
        // URL's host is never contacted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // Copies the body into a buffer, which is how OkHttp lets a request body be read; only
            // requests with a body, such as the key POST, overwrite sent.
            if (chain.request().body() != null) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent = body.readUtf8();
            }
            // encodedPath holds no query string, so a call is matched by method and path whatever
            // parameters it carries.
            String json = answers.get(chain.request().method() + " " + chain.request().url().encodedPath());
            // A call with no answer gets 404 with "{}", so the repository sees an HTTP error
            // rather than an empty list.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(json == null ? 404 : 200).message("-")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json == null ? "{}" : json)).build();
        }).build();
        // Gson turns the JSON into the generated models, and the RxJava2 adapter lets the API
        // return the Single and Observable types the repositories chain.
        retrofit = new Retrofit.Builder().baseUrl("http://dmh.test/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        api = new ManageApiRepositoryImpl(retrofit.create(ManageApi.class));
        houseIdStore = new HouseIdStore(context);
        // House 1 is where the keys and house calls point, as in "/v1/manage/houses/1/keys"; the
        // answers below use that id.
        houseIdStore.setHouseId(1);
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Builds one house's JSON with the given id and city, always holding the single FLAT.
     */
    private String house(int id, String city) {
        return "{\"id\":" + id + ",\"rf_id\":2,\"mrf_id\":3,\"utc_offset\":3,\"address_code\":77,\"city\":\"" + city
                + "\",\"street\":\"Ленина\",\"building_number\":\"5\",\"flats\":[" + FLAT + "]}";
    }

    @Test
    public void townsAreTheCitiesOfTheHousesLoadedWhenNothingIsCached() {
        // Three houses over two cities. Two come back, one per city, with Казань first though its
        // house is second in the answer.
        answers.put("GET /v1/manage/houses", "{\"houses\":[" + house(1, "Пермь") + "," + house(2, "Казань") + ","
                + house(3, "Пермь") + "]}");
        // The database is fresh, so no cache time exists for "table_houses" and fetchPromos(false)
        // loads the houses from the answer above.
        HouseRepository houses = new HouseRepositoryImpl(api, new EntityDao<>(db.getHouseDao(), db.getCacheTimeDao(), "table_houses"),
                db.getHouseDao(), houseIdStore);

        List<TownItem> towns = new TownsRepositoryImpl(new TownRepository(db.getTownDao()), houses).fetchPromos(false).blockingGet();

        assertEquals(2, towns.size());
        assertEquals("Казань", towns.get(0).getValue());
        assertEquals("Пермь", towns.get(1).getValue());
    }

    @Test
    public void houseKeysOfTenantsAreListedByIdWithTheirFlatAndStatus() {
        // Four keys: 11 and 10 belong to flat 5 with owner_type 0, 12 has owner_type 1 and 13 has
        // flat_id 0.
        answers.put("GET /v1/manage/houses/1/keys", "{\"data\":["
                + "{\"id\":11,\"code\":\"0D\",\"flat_id\":5,\"owner_type\":0,\"devices\":["
                + "{\"device_id\":42,\"status\":\"pending_loading\"},{\"device_id\":43,\"status\":\"loaded\"}]},"
                + "{\"id\":10,\"code\":\"0A1B2C\",\"description\":\"Дверь\",\"flat_id\":5,\"owner_type\":0,"
                + "\"devices\":[{\"device_id\":42,\"device_type\":\"intercom\",\"status\":\"loaded\"}]},"
                + "{\"id\":12,\"code\":\"0E\",\"flat_id\":5,\"owner_type\":1},{\"id\":13,\"code\":\"0F\",\"flat_id\":0,\"owner_type\":0}]}");
        // The keys answer carries only flat_id, so flat 5 is stored first; the listed keys get its
        // number 12 from the database.
        db.getFlatDao().accept(Collections.singletonList(new FlatEntity(5, 12, 1, 3)));
        ClientConfig keys = new KeysRepositoryImpl(api, new EntityDao<>(db.getKeyDao(), db.getCacheTimeDao(), "table_keys"),
                db.getKeyDao(), new OrderNetworkDataSourceImpl(retrofit.create(KeyPaymentApi.class)), houseIdStore, db.getFlatDao());

        List<KeyType> list = new KeyListRepositoryImpl(keys).fetchModels(false).blockingGet();

        // Keys 12 and 13 are left out, and the two left come sorted by id, 10 before 11, though 11
        // is first in the answer.
        assertEquals(2, list.size());
        // Key 10's only device is "loaded", which gives "green".
        assertEquals(new KeyType("0A1B2C", 10, 12, "Дверь", "green"), list.get(0));
        // Key 11 has one device still "pending_loading", which gives "red" although its other
        // device is loaded; it has no description, so null.
        assertEquals(new KeyType("0D", 11, 12, null, "red"), list.get(1));
    }

    /** The server's one tenant, id 7, in flat 5 (number 12) of house 1. */
    private TenantRepository oneTenant() {
        // The house answer lets the flat repository find flat 5 in house 1; the tenants answer
        // lists tenant 7 in that flat.
        answers.put("GET /v1/manage/houses/1", house(1, "Пермь"));
        answers.put("GET /v1/manage/tenants", "{\"users\":[{\"id\":7,\"email\":\"a@b.ru\",\"phone\":\"+79001234567\",\"flats\":["
                + FLAT + "]}],\"user_houses\":[" + house(1, "Пермь") + "]}");
        // Flats and tenants share the cache time table; with an empty database no cache time is
        // present yet.
        FlatRepository flats = new FlatRepository(api, new EntityDao<>(db.getFlatDao(), db.getCacheTimeDao(), "table_flats"),
                db.getFlatDao(), houseIdStore);
        return new TenantRepository(api, db.getTenantFlatDao(), db.getCacheTimeDao(), flats, houseIdStore);
    }

    @Test
    public void tenantsAreLoadedWhenTheCacheIsStaleAndShownWithTheirFlat() {
        // blockingFirst takes the first list the observable emits, here the tenants loaded from
        // the answer.
        List<TenantFlatType> tenants = oneTenant().observeTenants().blockingFirst();

        // Tenant 7 in flat 5, number 12, with the phone and email from the answer and the flat's
        // fields from FLAT.
        assertEquals(Collections.singletonList(new TenantFlatType(7, 5, 12, "+79001234567", "a@b.ru", 3, 1, 0)), tenants);
    }

    @Test
    public void tenantNotCachedYetIsLoadedForItsCardByTenantThenFlat() {
        // Asks for tenant 7 in flat 5 with nothing cached, so the card comes from the tenants
        // answer.
        assertEquals(new TenantFlatType(7, 5, 12, "+79001234567", "a@b.ru", 3, 1, 0), oneTenant().fetchPage(7, 5).blockingGet());
    }

    @Test
    public void ownKeyIsRegisteredOnTheFlatWithTheGivenNumberAndCachedWithItsDevices() {
        // The house answer is how the registration finds which flat has number 12.
        answers.put("GET /v1/manage/houses/1", house(1, "Пермь"));
        answers.put("POST /v1/manage/intercodes/keys", "{\"data\":{\"id\":20,\"code\":\"0A0B0C\",\"description\":\"Моя\","
                + "\"flat_id\":5,\"owner_type\":0,\"devices\":[{\"device_id\":42,\"status\":\"pending_loading\"}]}}");
        // The repositories get fresh cache tables, so the house and its flats come from the
        // answers.
        FlatRepository flats = new FlatRepository(api, new EntityDao<>(db.getFlatDao(), db.getCacheTimeDao(), "table_flats"),
                db.getFlatDao(), houseIdStore);
        ClientConfig keys = new KeysRepositoryImpl(api, new EntityDao<>(db.getKeyDao(), db.getCacheTimeDao(), "table_keys"),
                db.getKeyDao(), new OrderNetworkDataSourceImpl(retrofit.create(KeyPaymentApi.class)), houseIdStore, db.getFlatDao());
        // Every call on this proxy throws AssertionError, so the test fails if registering an own
        // key goes through the order API.
        DeviceApi orders = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class},
                (proxy, method, args) -> { throw new AssertionError("no order for an own key"); });
        OrderKeyRepositoryImpl registration = new OrderKeyRepositoryImpl(flats, keys, new HouseRepositoryImpl(api,
                new EntityDao<>(db.getHouseDao(), db.getCacheTimeDao(), "table_houses"), db.getHouseDao(), houseIdStore), orders);

        // "12" is the flat number as typed, not the flat id; the last argument is null for an own
        // key.
        DeviceKeyType key = registration.registerDeviceKey("12", "Моя", "0A0B0C", null).blockingGet();

        assertEquals(20, key.getId());
        // The POST body holds flat_id 5, found from number 12 in house 1's flats, and owner_type
        // 0.
        assertEquals("{\"code\":\"0A0B0C\",\"description\":\"Моя\",\"flat_id\":5,\"owner_type\":0}", sent);
        // The key answered by the server is stored under id 20 together with its devices and their
        // status.
        assertEquals("pending_loading", db.getKeyDao().observeKey(20).blockingGet().getDevices().get(0).getStatus());
    }
}
