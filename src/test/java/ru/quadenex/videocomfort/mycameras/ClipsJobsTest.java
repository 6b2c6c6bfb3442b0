/*
 * Opens the clips list from the camera tab's clips button and drives it against the fake server.
 * One test checks that a download needs the storage permission and sends a working cookie, then
 * deletes the clip through its confirmation dialog. The other creates a clip through the camera
 * picker and the create screen.
 */
package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;

/** C17-C18: the clips list from the camera tab, its download and delete, and creating a clip. */
@RunWith(RobolectricTestRunner.class)
public class ClipsJobsTest extends JobTest {

    private ClipsFragment openClips(MainActivity activity) throws InterruptedException {
        A1Test.shownFragment(activity).requireView().findViewById(R.id.clips_button).performClick();
        return (ClipsFragment) A1Test.waitForScreen(activity, ClipsFragment.class);
    }

    private static View row(ClipsFragment clips, int id) {
        RecyclerView list = clips.requireView().findViewById(R.id.clips);
        // Reads from the first child only, so it relies on the single clip listed by the first
        // test.
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void c17ClipsListDownloadsAndDeletes() throws Exception {
        ClipsFragment clips = openClips(A3Test.signIn());
        RecyclerView list = clips.requireView().findViewById(R.id.clips);
        C1Test.waitUntil(() -> list.getChildCount() == 1);

        // The shadow download manager records enqueued requests, so their count and headers can be
        // read.
        ShadowDownloadManager downloads = shadowOf((DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        row(clips, R.id.download).performClick(); // without the storage permission nothing is downloaded
        assertEquals(0, downloads.getRequestCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(clips, R.id.download).performClick();
        // The single request enqueued after the permission was granted.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("Cookie", request.getRequestHeaders().get(0).first);
        // A real HTTP call with the same URI and cookie must get 200, which shows the download
        // would succeed against the server.
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString())
                .header("Cookie", request.getRequestHeaders().get(0).second).build()).execute()) {
            assertEquals(200, file.code());
        }

        row(clips, R.id.delete).performClick();
        // The confirmation is shown as a dialog fragment in the list's child fragment manager; its
        // positive button confirms the delete.
        C1Test.waitUntil(() -> clips.getChildFragmentManager().getFragments().size() > 0);
        ((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) clips.getChildFragmentManager()
                .getFragments().get(0)).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The clip must be gone from both the server and the list.
        C1Test.waitUntil(() -> server.state().getAsJsonArray("baked_files").size() == 0 && list.getChildCount() == 0);
    }

    @Test
    public void c18CreateClipFromTheLastArchive() throws Exception {
        MainActivity activity = A3Test.signIn();
        ClipsFragment clips = openClips(activity);
        clips.requireView().findViewById(R.id.create_clip).performClick();
        SelectCameraFragment select = (SelectCameraFragment) A1Test.waitForScreen(activity, SelectCameraFragment.class);
        RecyclerView cameras = select.requireView().findViewById(R.id.list);
        // Waits for the camera list to fill, then picks its first row.
        C1Test.waitUntil(() -> cameras.getChildCount() > 0);
        cameras.getChildAt(0).performClick();
        CreateClipFragment create = (CreateClipFragment) A1Test.waitForScreen(activity, CreateClipFragment.class);
        android.widget.TextView range = create.requireView().findViewById(R.id.range_text);
        // A non-empty range text shows the create screen has loaded the archive it will use.
        C1Test.waitUntil(() -> range.getText().length() > 0);
        create.requireView().findViewById(R.id.create).performClick();
        // The server already holds one clip, so the new one is at index 1 and must belong to
        // camera "cam1".
        C1Test.waitUntil(() -> server.state().getAsJsonArray("baked_files").size() == 2);
        assertEquals("cam1", server.state().getAsJsonArray("baked_files").get(1).getAsJsonObject().get("camera_uid").getAsString());
    }
}
