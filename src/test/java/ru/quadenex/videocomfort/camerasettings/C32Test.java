/*
 * Follows a camera's archive icon from the My cameras grid to ManageArchiveActivity. Robolectric
 * records the started intent instead of launching it. The test builds the activity from that
 * intent and reads the URL and extra headers its WebView last loaded. It then sends those headers
 * over a real HTTP connection to the server and expects a 200.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.C1Test;

/** C32: a camera's archive icon in the list opens the tariff page of that camera, sent with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class C32Test extends JobTest {

    @Test
    public void archiveIconOpensTheCamerasTariffPage() throws Exception {
        MainActivity main = A3Test.signIn();
        RecyclerView grid = A1Test.shownFragment(main).requireView().findViewById(R.id.items_recycler);
        // Waits until the grid has bound cells and its last cell has an archive icon; that last
        // cell's camera is the one followed.
        C1Test.waitUntil(() -> grid.getChildCount() > 0 && grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.archive_image) != null);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.archive_image).performClick();

        // Under Robolectric the click only records this intent; the activity is not started until
        // it is built below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ManageArchiveActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and by then it has loaded
        // its page into the web view.
        ManageArchiveActivity archive = Robolectric.buildActivity(ManageArchiveActivity.class, intent).setup().get();
        ViewGroup container = archive.findViewById(R.id.web_view_container);
        // The container's first child is cast to WebView, so the page view must be added at index
        // 0.
        ShadowWebView web = shadowOf((WebView) container.getChildAt(0));
        String url = web.getLastLoadedUrl();
        // The URL must end with the payment filter set to the intent's CAMERA_UID extra; for an
        // extra of cam4 it ends in "payment_filter=cam4".
        assertTrue(url, url.endsWith("mobile/payment/manage?payment_filter=" + intent.getStringExtra("CAMERA_UID")));

        // The page answers the app's request as the signed-in user.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Copies every header the WebView sent with its last load onto this request, so the server
        // sees the same request the page made.
        for (Map.Entry<String, String> header : web.getLastAdditionalHttpHeaders().entrySet()) {
            page.setRequestProperty(header.getKey(), header.getValue());
        }
        // getResponseCode sends the request and reads the status.
        assertEquals(200, page.getResponseCode());
    }
}
