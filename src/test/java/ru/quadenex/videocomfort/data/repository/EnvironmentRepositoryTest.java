/*
 * Checks which server environment EnvironmentRepository treats as current, and how it keeps saved
 * accounts per environment. Each test gets a fresh KeyValueStore and an in-memory Room database
 * that allows main-thread queries. Saves finish asynchronously, so accountsOnceThereAre polls the
 * current environment's accounts while idling the main looper until the expected count appears.
 * Short sleeps keep the saves a few milliseconds apart.
 */
package ru.quadenex.videocomfort.data.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.data.room.AppDatabase;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import ru.quadenex.videocomfort.data.room.entities.SavedAccount;
import unnamed.EnvironmentSource;
import unnamed.KeyValueStore;

/** Which server environment is current (api.md 1.1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class EnvironmentRepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final KeyValueStore store = new KeyValueStore(context);
    /**
     * Main-thread queries are allowed because blockingGet runs the reads on the test thread.
     */
    private final EnvironmentRepository repository = new EnvironmentRepository(store, new Gson(),
            Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build(), new EnvironmentSource(context));

    @Test
    public void withoutSavedEnvironmentProdIsCurrent() {
        // With nothing saved under "environment_pref", prod is current and its base URL points at
        // the local server.
        assertEquals("prod", repository.getEnvironmentName());
        assertEquals("http://127.0.0.1:18080/", repository.getBaseUrl());
    }

    @Test
    public void savedEnvironmentWithoutKeyPaymentUrlIsReplacedByTheListedOne() {
        // A saved environment with an empty keyPaymentUrl is not kept: the repository switches to
        // the listed "staging" and writes it back.
        store.putString("environment_pref", "{\"id\":-2,\"name\":\"old\",\"baseUrl\":\"http://old/\",\"dmhUrl\":\"\",\"keyPaymentUrl\":\"\"}");

        assertEquals("staging", repository.getEnvironmentName());
        assertEquals("staging", new Gson().fromJson(store.getString("environment_pref"), Environment.class).getName());
    }

    /**
     * Reads the current environment's id once, then polls up to 500 times with 10 ms sleeps,
     * idling the main looper each time. Returns as soon as the count matches exactly, and
     * otherwise fails.
     */
    private List<SavedAccount> accountsOnceThereAre(int count) throws InterruptedException {
        int prod = repository.getCurrentEnvironment().getId();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<SavedAccount> accounts = repository.fetchSavedAccounts(prod).blockingGet();
            if (accounts.size() == count) return accounts;
            Thread.sleep(10);
        }
        throw new AssertionError("saved accounts never reached " + count);
    }

    @Test
    public void accountSavedAgainIsStoredOnceAndComesFirst() throws Exception {
        repository.saveAccount("a@example.org", "1");
        accountsOnceThereAre(1);
        Thread.sleep(5);
        repository.saveAccount("b@example.org", "2");
        accountsOnceThereAre(2);
        Thread.sleep(5);
        // Saving "a" again leaves the count at 2, so there is no count change to poll for; the 200
        // ms sleep gives that save time to land.
        repository.saveAccount("a@example.org", "1");
        Thread.sleep(200);

        List<SavedAccount> accounts = accountsOnceThereAre(2);
        // The account saved again is stored once and is listed first.
        assertEquals("a@example.org", accounts.get(0).getLogin());
    }

    @Test
    public void accountsOfOneEnvironmentAreKeptWhenAnotherFillsUp() throws Exception {
        repository.saveAccount("a@example.org", "1");
        accountsOnceThereAre(1);
        Environment prod = repository.getCurrentEnvironment();
        // The accounts saved from here on belong to staging, so prod's single account is the one
        // that must survive.
        repository.setCurrentEnvironment(repository.findEnvironmentByName("staging"));
        // The sixth account of staging makes it prune its accounts older than its sixth newest.
        for (int i = 1; i <= 6; i++) {
            Thread.sleep(5);
            repository.saveAccount("s" + i + "@example.org", "1");
            // Waits for each save to show before the next, so the six saves land in order.
            accountsOnceThereAre(i);
        }
        // The pruning follows each insert through the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        repository.setCurrentEnvironment(prod);
        // Back on prod, its one account is still there after staging pruned its own accounts.
        assertEquals("a@example.org", accountsOnceThereAre(1).get(0).getLogin());
    }
}
