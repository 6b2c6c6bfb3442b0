/*
 * Runs the Room database in memory under Robolectric and checks that cached lists are returned
 * only while their table's cache-time stamp is recent. The stamp helper writes a CacheTimeEntity
 * for a table name, with a time some seconds in the past. Each test inserts rows through the DAOs,
 * stamps the table, and reads back through queries that join keys to devices and tenants to flats
 * and key counts.
 */
package ru.quadenex.dmh.data.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;
import io.swagger.dmh.network.models.DeviceKeyStatusType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.quadenex.dmh.data.persistence.entities.CacheTimeEntity;
import ru.quadenex.dmh.data.persistence.entities.HouseEntity;
import ru.quadenex.dmh.data.persistence.entities.KeyEntity;
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices;
import ru.quadenex.dmh.data.persistence.entities.FlatEntity;
import ru.quadenex.dmh.data.persistence.entities.TenantEntity;
import ru.quadenex.dmh.data.persistence.entities.TenantWithFlat;
import unnamed.CommunicationTenantFlatEntity;

/** The 1-hour caches the house (K2), tenant (K4) and key (K8) lists are read from, through the hand-written Room code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class DmhDatabaseTest {

    private DmhDatabase db;

    @Before
    public void open() {
        // A new in-memory database for each test means no rows or stamps carry over between tests.
        // Main-thread queries let the blocking reads run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DmhDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private void stamp(String table, long secondsAgo) {
        // The stored time is seconds since the epoch minus the given age, so 3500 is just under an
        // hour old and 3700 just over.
        db.getCacheTimeDao().insert(new CacheTimeEntity(0, System.currentTimeMillis() / 1000 - secondsAgo, table));
    }

    @Test
    public void housesOfACityComeFromTheCacheOnlyWithinAnHour() {
        db.getHouseDao().accept(Arrays.asList(
                new HouseEntity(1, 2, 3, 180, 77L, "Пермь", "Ленина", "5"),
                new HouseEntity(2, 2, 3, 180, 78L, "Казань", "Баумана", "1")));

        // Before any stamp exists, the inserted houses are not returned.
        assertTrue(db.getHouseDao().getHousesByCity("Пермь").blockingGet().isEmpty());
        stamp("table_houses", 3500);
        List<HouseEntity> houses = db.getHouseDao().getHousesByCity("Пермь").blockingGet();
        assertEquals(1, houses.size());
        // The full address joins street and number with a space: "Ленина" and "5" give "Ленина 5".
        assertEquals("Ленина 5", houses.get(0).getFullAddress());
        // After this stamp 3700 seconds old is written, the same query is empty again, so the
        // stamp just written is the one that decides.
        stamp("table_houses", 3700);
        assertTrue(db.getHouseDao().getHousesByCity("Пермь").blockingGet().isEmpty());
    }

    @Test
    public void cachedKeysComeWithTheirDeviceStatuses() {
        KeyEntity key = new KeyEntity(10, 1, 0, null, "0A1B", null, null, 5, 0, "Дверь");
        key.setDeviceKeyStatuses(Collections.singletonList(new DeviceKeyStatusType(
                42, DeviceKeyStatusType.DeviceTypeEnum.INTERCOM, DeviceKeyStatusType.StatusEnum.LOADED)));
        // accept stores the key together with its device statuses, and observeCachedKeys returns
        // both once table_keys is stamped.
        db.getKeyDao().accept(Collections.singletonList(key));
        stamp("table_keys", 10);

        List<KeyWithDevices> keys = db.getKeyDao().observeCachedKeys().blockingFirst();

        assertEquals(1, keys.size());
        assertEquals("Дверь", keys.get(0).getKey().getDescription());
        assertEquals(42L, keys.get(0).getDevices().get(0).getIdDevice());
        // The LOADED enum value is read back as the string "loaded".
        assertEquals("loaded", keys.get(0).getDevices().get(0).getStatus());
    }

    @Test
    public void tenantsOfTheHouseComeWithTheKeyCountOfTheirFlat() {
        db.getFlatDao().accept(Collections.singletonList(new FlatEntity(5, 12, 1, 3)));
        // Both keys carry 5 in the position that matches the flat's first value, so the key count
        // for that flat comes to 2.
        db.getKeyDao().insertKeys(Arrays.asList(new KeyEntity(10, 1, 0, null, "0A", null, null, 5, 0, null),
                new KeyEntity(11, 1, 0, null, "0B", null, null, 5, 0, null)));
        TenantEntity tenant = new TenantEntity(7, "+79001234567", "a@b.ru");
        // The values 7 and 5 match the tenant and flat ids. Querying with 1 below finds the row,
        // and querying with 2 finds none.
        tenant.setEntries(Collections.singletonList(new CommunicationTenantFlatEntity(0, 7, 5, 1)));
        db.getTenantFlatDao().accept(Collections.singletonList(tenant));
        stamp("table_tenants", 10);

        List<TenantWithFlat> rows = db.getTenantFlatDao().getTenantFlatsWithKeyCount(1).blockingFirst();
        assertEquals(1, rows.size());
        assertEquals(12, rows.get(0).getFlat().getNumber());
        assertEquals(Integer.valueOf(2), rows.get(0).getKeyCount());
        // "7900" matches part of the tenant's phone number, so the search finds tenant 7.
        assertEquals(7, db.getTenantFlatDao().searchTenantFlats(1, "7900").blockingGet().get(0).getTenant().getId());
        assertTrue(db.getTenantFlatDao().getTenantFlatsWithKeyCount(2).blockingFirst().isEmpty());
    }
}
