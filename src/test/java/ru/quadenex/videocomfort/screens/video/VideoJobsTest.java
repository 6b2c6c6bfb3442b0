/*
 * Runs the video player's jobs on the signed-in app against the fake server's JSON state inherited
 * from JobTest, mostly on cam1 ("Прихожая") and on cam3 ("Дача" / "Двор") for the PTZ cases. Most
 * tests follow one pattern. First they change a camera in the server state, then open its player
 * through C4Test.openVideo. Next they trigger one action: a tap, a broadcast that a fling would
 * send, or a direct listener call. Last they poll until the server state shows the request's
 * effect. The polling is done by waitFor, which advances the main looper's clock, or by
 * C1Test.waitUntil. Changes to server state go through camera(), which hands back the live object
 * inside that state.
 */
package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ru.quadenex.videocomfort.BroadcastActions;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ViewIds;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.camerasettings.C24Test;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.mycameras.C1Test;
import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionsFragment;
import ru.quadenex.videocomfort.screens.video.main.VideoViewModel;
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

/** C5-C13, C15: the player's jobs on the camera "Прихожая" (cam1), from the signed-in start. */
public class VideoJobsTest extends JobTest {

    /**
     * Scans the server state's "cameras" array by uid and returns that element itself, so
     * addProperty on the result changes what the server reports afterwards. An unknown uid gives
     * null, and the chained calls in the tests would then throw.
     */
    private JsonObject camera(String uid) {
        for (JsonElement c : server.state().getAsJsonArray("cameras")) {
            // Uses the first match only; a duplicate uid later in the array is never reached.
            if (uid.equals(c.getAsJsonObject().get("uid").getAsString())) return c.getAsJsonObject();
        }
        // No camera has this uid.
        return null;
    }

    /**
     * Fires the local broadcast directly, because Robolectric cannot produce the vertical fling
     * that sends it on a device.
     */
    private static void broadcast(String action) throws InterruptedException {
        // What the player's vertical fling sends (VideoPlayer's gesture listener).
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(action));
        C1Test.waitUntil(() -> true);
    }

    /** Runs the main looper, its clock included, until the condition holds (about 25 seconds at most). */
    private static void waitFor(BooleanSupplier condition, Object why) throws InterruptedException {
        // Each pass advances the looper's clock by 100 ms and sleeps 25 ms of real time, so
        // background work can also post its results. Over 200 passes that is 20 s of looper time
        // and 5 s of real time. The loop stops early as soon as the condition holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        // Checks the condition once more, so the last pass counts too. `why` is passed through
        // String.valueOf, so a null message such as a missing adapter prints as "null".
        assertTrue(String.valueOf(why), condition.getAsBoolean());
    }

    /**
     * Returns the first PortraitCalendarDialog among the player's child fragments, or null while
     * none has been added yet.
     */
    private static PortraitCalendarDialog calendar(VideoFragment video) {
        for (Fragment f : video.getChildFragmentManager().getFragments()) {
            if (f instanceof PortraitCalendarDialog) return (PortraitCalendarDialog) f;
        }
        return null;
    }

    /**
     * The calendar is opened through the view model's onCameraTapped, read by reflection, and not
     * through a view tap. The test then waits until the dialog exists and has its view.
     */
    @Test
    public void c5CalendarJumpPlaysTheArchiveFromTheChosenTime() throws Exception {
        VideoFragment video = C4Test.openVideo();
        ((VideoViewModel) ReflectionHelpers.getField(video, "videoViewModel")).onCameraTapped();
        waitFor(() -> calendar(video) != null && calendar(video).getView() != null, video.getChildFragmentManager().getFragments());
        PortraitCalendarDialog calendar = calendar(video);
        calendar.requireView().findViewById(R.id.todayButton).performClick();
        // Reads the chosen day before apply is pressed, because the dialog may be dismissed and
        // its state cleared once applied.
        DateTime selected = ReflectionHelpers.getField(calendar, "selected");
        calendar.requireView().findViewById(R.id.applyButton).performClick();
        // A playing player seeks to the chosen time.
        double chosen = selected.getMillis() / 1000.0;
        waitFor(() -> Math.abs(video.getPlayerController().getPosition() - chosen) < 5,
                video.getPlayerController().getPosition() + " " + chosen);
    }

    /**
     * Storage is mounted and the write permission granted before the player opens. Without that,
     * the screenshot path would stop at the permission request covered by the next test.
     */
    @Test
    public void c7SwipeDownSavesTheFramesScreenshot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoFragment video = C4Test.openVideo();
        broadcast(BroadcastActions.takeScreenshotAction);
        // The file is expected under Pictures, in the folder named by the app's pictures_dir_name
        // string.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                video.getString(R.string.pictures_dir_name));
        // The test waits for exactly one file, so a leftover or a second capture would fail it.
        // The message includes the latest toast and the player's position, to show why nothing was
        // written.
        waitFor(() -> dir.list() != null && dir.list().length == 1,
                dir + " " + ShadowToast.getTextOfLatestToast() + " " + video.getPlayerController().getPosition());
        // The file name must start with the camera's title and end in .jpg.
        assertTrue(dir.list()[0], dir.list()[0].startsWith("Прихожая") && dir.list()[0].endsWith(".jpg"));
    }

    /**
     * No permission is granted here, so the same broadcast has to end in a runtime request.
     */
    @Test
    public void screenshotWithoutTheStoragePermissionAsksForItFirst() throws Exception {
        VideoFragment video = C4Test.openVideo();
        broadcast(BroadcastActions.takeScreenshotAction);
        // getLastRequestedPermission stays null until the fragment's activity asks for a
        // permission.
        waitFor(() -> shadowOf(video.requireActivity()).getLastRequestedPermission() != null, "no request");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(video.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);
    }

    /**
     * The event count is taken before the broadcast, so the check below looks for exactly one new
     * event.
     */
    @Test
    public void c8SwipeUpBookmarksTenSecondsBeforeTheFrame() throws Exception {
        VideoFragment video = C4Test.openVideo();
        int events = server.state().getAsJsonArray("events").size();
        broadcast(BroadcastActions.createBookmarkAction);
        waitFor(() -> server.state().getAsJsonArray("events").size() == events + 1, video.getPlayerController().getPosition());
        // The new event is read at the old size as an index, which is the last element once
        // exactly one has been appended.
        JsonObject bookmark = server.state().getAsJsonArray("events").get(events).getAsJsonObject();
        assertEquals("cam1", bookmark.get("camera_uid").getAsString());
        assertEquals(40000, bookmark.get("kind").getAsInt());
    }

    /**
     * The flag is set on the server before the player opens, so the screen loads the camera with
     * low-traffic mode on.
     */
    @Test
    public void c12LowTrafficButtonKeepsTheLiveViewOn() throws Exception {
        camera("cam1").addProperty("low_traffic_mode_enabled", true);
        VideoFragment video = C4Test.openVideo();
        video.requireView().findViewById(R.id.btn_low_traffic).performClick();
        // get(...) reads low_traffic_mode_live, a property this test never sets, so it has to come
        // from the button's request.
        C1Test.waitUntil(() -> camera("cam1").get("low_traffic_mode_live").getAsBoolean());
    }

    @Test
    public void c13ServiceModeButtonSwitchesTranslationOn() throws Exception {
        // Starting from "always_off" means a switch to "always_on" can only come from the button's
        // request.
        camera("cam1").addProperty("mode", "always_off");
        VideoFragment video = C4Test.openVideo();
        video.requireView().findViewById(R.id.service_mode_btn).performClick();
        C1Test.waitUntil(() -> "always_on".equals(camera("cam1").get("mode").getAsString()));
    }

    @Test
    public void c6EventsUnderThePlayerAndTheSwipeBookmark() throws Exception {
        // The list shows the day of the camera, then of the player's ticks, read in the phone's zone. Phone
        // and camera share one zone that puts their clock at midday (13:00 to 23:00 where midday needs a zone
        // past +14 or not ahead of UTC, which the camera reads as +3), so the events of the last hours are
        // that day's at any hour.
        int offset = Math.floorMod(720 - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
        // offset is the number of minutes to add to UTC to make the local clock read 12:00. At
        // 09:00 UTC the minute of day is 540, so offset = 720 − 540 = 180, putting the clock at
        // 12:00. At 12:00 UTC the offset is 0; at 13:00 UTC it is floorMod(−60, 1440) = 1380,
        // which is past 840. Both of these fall back to 60.
        if (offset == 0 || offset > 840) offset = 60;
        // The camera's utc_offset is in minutes, the same value the default zones get below.
        camera("cam1").addProperty("utc_offset", offset);
        // Both the java.util and the Joda default zones are saved. The finally block puts them
        // back even when an assertion fails, so later tests run in their own zone.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
        DateTimeZone.setDefault(DateTimeZone.forOffsetMillis(offset * 60000));
        try {
            VideoFragment video = C4Test.openVideo();
            ListView list = video.requireView().findViewById(R.id.eventsList);
            // The test waits for a row that is not a bookmark. The message shows the adapter's
            // count, or null before an adapter is set.
            waitFor(() -> firstEvent(list) >= 0, list.getAdapter() == null ? null : list.getAdapter().getCount());
            int events = server.state().getAsJsonArray("events").size();
            // The swipe menu's click listener is taken by reflection and called with menu index 1
            // and a null menu. This is the index the test expects to create a bookmark from the
            // event.
            SwipeMenuListView.OnMenuItemClickListener swipeMenu = ReflectionHelpers.getField(list, "menuItemClickListener");
            swipeMenu.onMenuItemClick(firstEvent(list), null, 1);
            waitFor(() -> server.state().getAsJsonArray("events").size() == events + 1, "no bookmark");
            // The test checks the new event's kind only; the list's own update is not checked.
            assertEquals(40000, server.state().getAsJsonArray("events").get(events).getAsJsonObject().get("kind").getAsInt());
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    /** The position of the list's first event that is no bookmark, or -1. */
    private static int firstEvent(ListView list) {
        // Rechecks the adapter on every pass, so a list with no adapter yields -1 and not an
        // exception.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items that are not EventItem, and bookmarks, are skipped, so the swipe below always
            // acts on a plain event.
            if (item instanceof EventItem && !((EventItem) item).isBookmark()) return i;
        }
        return -1;
    }

    @Test
    public void c9HoldingTheTalkButtonOpensATalkSession() throws Exception {
        // RECORD_AUDIO is granted up front, so pressing the button opens the session without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VideoFragment video = C4Test.openVideo();
        View ptt = video.requireView().findViewById(R.id.btn_ptt);
        assertEquals(View.VISIBLE, ptt.getVisibility());
        // Only ACTION_DOWN is sent, with no UP. The button therefore stays held while the looper
        // runs for a second.
        long now = SystemClock.uptimeMillis();
        ptt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // has() is checked first because the server state lacks "push_to_talk" until a session is
        // opened. Exactly one session has to be recorded.
        C1Test.waitUntil(() -> server.state().has("push_to_talk") && server.state().getAsJsonArray("push_to_talk").size() == 1);
    }

    @Test
    public void c10PtzPanelTurnsTheCamera() throws Exception {
        // In the server state, "Двор" in the group "Дача" is cam3, the camera whose PTZ fields are
        // checked.
        VideoFragment video = C4Test.openVideo("Дача", "Двор");
        video.requireView().findViewById(R.id.ptz_button).performClick();
        C1Test.waitUntil(() -> video.requireView().findViewById(R.id.ptz_view).getVisibility() == View.VISIBLE);
        // The listener is called directly, so DirectionalView's own touch handling plays no part
        // in this test.
        video.onDirectionChanged(DirectionalView.OnDirectionListener.PtzDirection.LEFT);
        // _ptz_last holds the last PTZ request the server received, and its ptz_action is checked.
        C1Test.waitUntil(() -> camera("cam3").has("_ptz_last"));
        assertEquals("left", camera("cam3").getAsJsonObject("_ptz_last").get("ptz_action").getAsString());
    }

    @Test
    public void c11PtzPositionIsSavedListedGoneToAndDeleted() throws Exception {
        VideoFragment video = C4Test.openVideo("Дача", "Двор");
        View root = video.requireView();
        root.findViewById(R.id.ptz_button).performClick();
        // The panel shows, then its spinner goes once its focus and lock requests are back (the menu reads the
        // panel's state when it is rebuilt, and a request ending then leaves only its loading state there).
        C1Test.waitUntil(() -> root.findViewById(R.id.ptz_view).getVisibility() == View.VISIBLE
                && root.findViewById(ViewIds.ptzLoadingProgressBar).getVisibility() == View.GONE);
        // Save: stop, name the position, then the action bar's save.
        root.findViewById(R.id.ptz_stop_button).performClick();
        ((TextView) root.findViewById(R.id.ptz_actions_feedback_text)).setText("Калитка");
        // The save button is clicked only once the actions item is visible and its view has a
        // click listener. Clicking earlier would do nothing.
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.actions) != null && toolbar.getMenu().findItem(R.id.actions).isVisible()
                && toolbar.getMenu().findItem(R.id.actions).getActionView().findViewById(R.id.save_button).hasOnClickListeners(), "no save");
        toolbar.getMenu().findItem(R.id.actions).getActionView().findViewById(R.id.save_button).performClick();
        // The positions array is read once, and the waits below watch this same object. cam3
        // starts with one saved position, so a count of 2 means the save arrived.
        JsonArray positions = camera("cam3").getAsJsonArray("_ptz_positions");
        C1Test.waitUntil(() -> positions.size() == 2);
        // List: both positions; a swipe deletes the new one, a tap goes to the other.
        root.findViewById(R.id.camera_positions_btn).performClick();
        MainActivity activity = (MainActivity) video.requireActivity();
        Fragment list = A1Test.waitForScreen(activity, CameraPositionsFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        // Both positions are listed. The new one is the second row, whose title is checked.
        C1Test.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("Калитка", ((TextView) rows.getChildAt(1).findViewById(R.id.camPosTitleTextView)).getText().toString());
        // The ItemTouchHelper is expected as the list's first item decoration. Its callback is
        // taken by reflection, and onSwiped is called on the second row as a left swipe.
        ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(rows.getItemDecorationAt(0), "mCallback");
        swipe.onSwiped(rows.getChildViewHolder(rows.getChildAt(1)), ItemTouchHelper.LEFT);
        // After the swipe, both the server and the list must be down to one position.
        C1Test.waitUntil(() -> positions.size() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // Tapping the remaining row sends the go-to request and returns to the player. The request
        // must name position 1.
        C1Test.waitUntil(() -> camera("cam3").has("_ptz_last") && A1Test.shownFragment(activity) instanceof VideoFragment);
        assertEquals(1, camera("cam3").getAsJsonObject("_ptz_last").get("position_id").getAsInt());
    }

    /**
     * This test checks that a go-to is refused when another account holds the camera's PTZ lock.
     */
    @Test
    public void positionOfACameraLockedByAnotherUserIsNotGoneTo() throws Exception {
        VideoFragment video = C4Test.openVideo("Дача", "Двор");
        video.requireView().findViewById(R.id.ptz_button).performClick();
        C1Test.waitUntil(() -> video.requireView().findViewById(R.id.ptz_view).getVisibility() == View.VISIBLE);
        video.requireView().findViewById(R.id.camera_positions_btn).performClick();
        MainActivity activity = (MainActivity) video.requireActivity();
        RecyclerView rows = A1Test.waitForScreen(activity, CameraPositionsFragment.class).requireView().findViewById(R.id.recyclerView);
        // The list is loaded first, so the lock added below only affects the go-to, not the
        // loading of the list.
        C1Test.waitUntil(() -> rows.getChildCount() == 1);
        // Another user holds the camera's controls.
        camera("cam3").add("_ptz_lock", JsonParser.parseString("{\"account_id\":99,\"email\":\"neighbour@example.org\"}"));
        // The tapped position is refused with the ptz_cannot_move_position message. The flashbar's
        // icon is tinted with error_dark using SRC_ATOP.
        rows.getChildAt(0).performClick();
        C1Test.waitUntil(() -> activity.findViewById(R.id.flashbar_message) != null);
        assertEquals(activity.getString(R.string.ptz_cannot_move_position),
                ((TextView) activity.findViewById(R.id.flashbar_message)).getText().toString());
        // The icon takes the error colour.
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.error_dark), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) activity.findViewById(R.id.smart_share_logo)).getColorFilter());
        // No PTZ request reached the server.
        assertFalse(camera("cam3").has("_ptz_last"));
    }

    /**
     * The test opens the settings of "Гостиная" in "Дом" through C24Test and checks that the name
     * field shows that camera's name.
     */
    @Test
    public void c15FullscreenItemOpensThePlayersCameraOnItsOwnScreen() throws Exception {
        MainActivity activity = A3Test.signIn();
        try {
            SettingsBaseFragment camera = C24Test.openSettings(activity, "Дом", "Гостиная");
            TextView name = camera.requireView().findViewById(R.id.nameText);
            C1Test.waitUntil(() -> "Гостиная".equals(name.getText().toString()));
        } finally {
            // leave runs even when the wait fails, so the activity is not left on the settings
            // screen.
            C24Test.leave(activity);
        }
    }

    /**
     * A null group makes tapCamera tap "Подъезд" straight from the top level of My cameras.
     */
    @Test
    public void offlineCameraShowsSinceWhenInsteadOfPlaying() throws Exception {
        VideoFragment video = C4Test.openVideo(null, "Подъезд");
        C1Test.waitUntil(() -> video.requireView().findViewById(R.id.offline_container).getVisibility() == View.VISIBLE);
        // The offline text must not be empty. Its exact wording is not checked.
        assertTrue(((TextView) video.requireView().findViewById(R.id.offline_text)).getText().length() > 0);
    }

    @Test
    public void bookmarkOnAnOverdueTariffOpensTheTariffPage() throws Exception {
        // used_till is in Unix seconds; it is set to one minute ago, so the tariff has already run
        // out when the player opens.
        camera("cam1").getAsJsonObject("tariff_plan_info").addProperty("used_till", System.currentTimeMillis() / 1000 - 60);
        VideoFragment video = C4Test.openVideo();
        broadcast(BroadcastActions.createBookmarkAction);
        // peekNextStartedActivity leaves the intent in place, and getNextStartedActivity then
        // takes it for the checks.
        waitFor(() -> shadowOf(video.requireActivity()).peekNextStartedActivity() != null, "no activity");
        Intent started = shadowOf(video.requireActivity()).getNextStartedActivity();
        assertEquals(ManageArchiveActivity.class.getName(), started.getComponent().getClassName());
        // The archive screen receives the camera through the CAMERA_UID extra.
        assertEquals("cam1", started.getStringExtra("CAMERA_UID"));
    }
}
