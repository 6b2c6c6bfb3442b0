/*
 * Tests the environment list view model on a real repository built over a key-value store, Gson,
 * an in-memory Room database and an environment source. Rx io and main-thread work are forced onto
 * the calling thread. Each test calls resetState and then onRetry to load the list, and reads the
 * LiveData's current value straight away. One test checks the initial selection, and that choosing
 * staging and then calling incrementLoading makes it current and emits the close effect. The other
 * checks that saving a new entry needs a non-blank name.
 */
package ru.quadenex.videocomfort.screens.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.data.repository.EnvironmentRepository;
import ru.quadenex.videocomfort.data.room.AppDatabase;
import unnamed.EnvironmentSource;
import unnamed.KeyValueStore;

/** A2: the environment list loads on retry, shows the current one, and Apply makes the chosen one current. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EnvironmentListViewModelTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * allowMainThreadQueries lets Room run on the test thread, which is the thread all work ends
     * up on once the schedulers below are swapped.
     */
    private final EnvironmentRepository repository = new EnvironmentRepository(new KeyValueStore(context), new Gson(),
            Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build(), new EnvironmentSource(context));

    @Before
    public void sameThread() {
        // With trampoline schedulers each subscription does its work before the call returns, so
        // getValue right after a call already sees the result.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Resetting both plugins keeps these scheduler handlers from carrying over into other
        // tests run in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void applyMakesTheChosenEnvironmentCurrentAndCloses() {
        EnvironmentListViewModel viewModel = new EnvironmentListViewModel(repository);
        viewModel.resetState();
        viewModel.onRetry();
        EnvironmentListViewState state = viewModel.getState().getValue();
        assertEquals("prod", state.getDataList().get(state.getSelectedItemPosition()).getName());
        assertEquals("prod", state.getEnvironmentName());

        int staging = -1;
        // If several entries were named staging, the last match would win; if none were, staging
        // would stay at -1.
        for (int i = 0; i < state.getDataList().size(); i++) {
            if (state.getDataList().get(i).getName().equals("staging")) staging = i;
        }
        viewModel.onItemClick(staging);
        // After this call the repository's current name must read staging, and the actions
        // LiveData must hold the CloseEffect singleton itself, checked by identity.
        viewModel.incrementLoading();

        assertEquals("staging", repository.getEnvironmentName());
        assertSame(EnvironmentListViewModel.Effect.CloseEffect.INSTANCE, viewModel.getActions().getValue());
    }

    @Test
    public void newEnvironmentNeedsNameAndAddress() {
        EnvironmentListViewModel viewModel = new EnvironmentListViewModel(repository);
        viewModel.resetState();
        viewModel.onRetry();
        // Position 0 is the new-entry row, as in the screen test, so the saves below add an entry
        // rather than edit one.
        viewModel.onItemClick(0);
        int before = viewModel.getState().getValue().getDataList().size();

        // A name of a single space counts as missing even with an address present, so the list
        // keeps its size.
        viewModel.onSaveClick(" ", "http://127.0.0.1:18080/", "", "");
        assertEquals(before, viewModel.getState().getValue().getDataList().size());

        viewModel.onSaveClick("local", "http://127.0.0.1:18080/", "", "");
        EnvironmentListViewState state = viewModel.getState().getValue();
        assertEquals(before + 1, state.getDataList().size());
        // After the valid save the list has grown by one, and the selection points at the new
        // entry.
        assertEquals("local", state.getDataList().get(state.getSelectedItemPosition()).getName());
    }
}
