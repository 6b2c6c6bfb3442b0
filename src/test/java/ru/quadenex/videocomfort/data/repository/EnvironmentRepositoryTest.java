package ru.quadenex.videocomfort.data.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.data.room.AppDatabase;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import unnamed.EnvironmentSource;
import unnamed.KeyValueStore;

/** Which server environment is current (api.md 1.1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class EnvironmentRepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final KeyValueStore store = new KeyValueStore(context);
    private final EnvironmentRepository repository = new EnvironmentRepository(store, new Gson(),
            Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build(), new EnvironmentSource(context));

    @Test
    public void withoutSavedEnvironmentProdIsCurrent() {
        assertEquals("prod", repository.getEnvironmentName());
        assertEquals("http://127.0.0.1:18080/", repository.getBaseUrl());
    }

    @Test
    public void savedEnvironmentWithoutKeyPaymentUrlIsReplacedByTheListedOne() {
        store.putString("environment_pref", "{\"id\":-2,\"name\":\"old\",\"baseUrl\":\"http://old/\",\"dmhUrl\":\"\",\"keyPaymentUrl\":\"\"}");

        assertEquals("staging", repository.getEnvironmentName());
        assertEquals("staging", new Gson().fromJson(store.getString("environment_pref"), Environment.class).getName());
    }
}
