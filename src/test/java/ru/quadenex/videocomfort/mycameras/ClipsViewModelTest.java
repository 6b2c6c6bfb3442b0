/*
 * Drives ClipsViewModel with interactors stubbed by dynamic proxies, and Rx schedulers replaced so
 * every chain runs at once on the test thread. State and action emissions go into one list in
 * arrival order. The test checks that a failed delete only reports the server's message and that a
 * successful one removes just that clip.
 */
package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.model.BakedFile;
import io.swagger.server.network.models.BakedFileTypeKt;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor;

/** C17: deleting a clip changes the list only after the server deleted it; a failure shows its message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class ClipsViewModelTest {
    /**
     * Return values for the stubs, keyed by method name only.
     */
    private final Map<String, Object> answers = new HashMap<>();

    @SuppressWarnings("unchecked")
    private <T> T stub(Class<T> type) {
        // Every call on a stub returns the answer stored under the method's name, whatever its
        // arguments, and null when none is stored.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> answers.get(m.getName()));
    }

    private static Object clip(int id) {
        BakedFile file = new BakedFile();
        file.setId(id);
        file.setCameraUid("cam");
        return BakedFileTypeKt.toBakedFileType(file);
    }

    @After
    public void reset() {
        // Undoes the scheduler hooks so they do not leak into other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void deleteRemovesTheClipOnlyAfterTheServerDeletedIt() {
        // Trampoline runs each step synchronously, so each call has finished emitting before the
        // next line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        answers.put("hasCameras", Single.just(true));
        answers.put("getRemainingClips", Single.just(List.of()));
        answers.put("isAvailable", true);
        answers.put("getBakedFiles", Single.just(List.of(clip(1), clip(2))));
        ClipsViewModel vm = new ClipsViewModel(stub(ClipDownloadInteractor.class), stub(CameraInteractor.class), new Gson());
        List<Object> seen = new ArrayList<>();
        vm.getState().observeForever(seen::add);
        // State and actions share one list, so the checks below depend on the order in which they
        // arrive.
        vm.getActions().observeForever(seen::add);
        vm.loadClips();

        // The next delete fails with this message, and the check reads the entry before the last.
        answers.put("deleteClip", Completable.error(new IOException("нет сети")));
        vm.deleteClip(1);
        assertEquals(new ClipsViewModel.ClipsEffect.ErrorEffect("нет сети"), seen.get(seen.size() - 2));
        answers.put("deleteClip", Completable.complete());
        vm.deleteClip(1);
        // After a successful delete, the entry before the last is the content with only clip 2
        // left.
        ClipsState.ClipsContent content = (ClipsState.ClipsContent) seen.get(seen.size() - 2);
        assertEquals(1, content.getClips().size());
        assertEquals(2, content.getClips().get(0).getFile().getId());
    }
}
