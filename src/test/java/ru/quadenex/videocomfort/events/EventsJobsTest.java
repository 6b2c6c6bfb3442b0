/*
 * Runs the events tab against the inherited fake server and checks each swipe, edit and filter
 * action against the server's JSON state and the feed's adapter. Each test starts with openEvents,
 * which signs in, switches to the tab and waits for event 1 to be listed. shown looks rows up by
 * event id, and swipeMenu calls the list's menu listener directly for such a row. event reads the
 * server's copy of an event, so a test can compare what the server holds with what the feed shows.
 */
package ru.quadenex.videocomfort.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.activity.main.JobTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.mycameras.C1Test;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;
import ru.quadenex.videocomfort.widget.SwipeStickyListView;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

/** C19-C23 from the events tab: the feed and its filter, bookmarks, clips from an event, deleting. */
public class EventsJobsTest extends JobTest {

    /**
     * Set by openEvents and used later to wait for screens such as the filter or the bookmark
     * editor; it stays null until openEvents runs.
     */
    private MainActivity activity;

    private EventsFragment openEvents() throws InterruptedException {
        activity = A3Test.signIn();
        activity.findViewById(R.id.eventsTab).performClick();
        EventsFragment events = (EventsFragment) A1Test.waitForScreen(activity, EventsFragment.class);
        // Waiting for event 1 ensures the feed has loaded before any test looks up rows or opens a
        // swipe menu.
        C1Test.waitUntil(() -> shown(events, 1) != null);
        return events;
    }

    /** The row of the event with this id, or null. */
    private static EventItem shown(EventsFragment events, long id) {
        EventsAdapter adapter = events.viewState.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            EventItem item = adapter.getItem(i);
            // getId() may be null, and the check avoids unboxing it; a non-null id is unboxed and
            // compared as a long.
            if (item != null && item.getId() != null && item.getId() == id) return item;
        }
        return null;
    }

    /** A tap on item `index` of the swipe menu of the event with this id. */
    private static void swipeMenu(EventsFragment events, long id, int index) {
        SwipeStickyListView list = events.requireView().findViewById(R.id.menu_list_view);
        // The listener is read from a private field of the inner list, so the tap skips the swipe
        // gesture; onMenuItemClick gets the adapter position, a null menu and the item index.
        SwipeMenuListView.OnMenuItemClickListener menu = ReflectionHelpers.getField(list.getListVew(), "menuItemClickListener");
        EventsAdapter adapter = events.viewState.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by identity with the item shown returns, so the tap goes to each
            // position holding that same object.
            if (adapter.getItem(i) == shown(events, id)) menu.onMenuItemClick(i, null, index);
        }
    }

    private JsonObject event(long id) {
        // Walks the server's events array and returns the first object with this id, or null once
        // the server has removed it.
        for (JsonElement e : server.state().getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void c20FeedShowsAllCamerasAndFiltersByKind() throws Exception {
        EventsFragment events = openEvents();
        assertNotNull(shown(events, 3));
        assertNotNull(shown(events, 6));

        // Opens the filter screen from the feed's filter button.
        events.requireView().findViewById(R.id.btn_filter).performClick();
        EventsFilterFragment filter = (EventsFilterFragment) A1Test.waitForScreen(activity, EventsFilterFragment.class);
        C1Test.waitUntil(() -> filter.kindsAdapter.getItemCount() > 0);
        // Only kind 2 is selected, replacing whatever the adapter had chosen.
        filter.kindsAdapter.setSelectedKinds(new java.util.ArrayList<>(java.util.List.of(2)));
        filter.requireView().findViewById(2131361920).performClick();
        EventsFragment back = (EventsFragment) A1Test.waitForScreen(activity, EventsFragment.class);
        // After the filter is applied, event 2 must be listed and event 1 must be gone.
        C1Test.waitUntil(() -> shown(back, 2) != null && shown(back, 1) == null);
    }

    @Test
    public void c21SwipeBookmarksAnEvent() throws Exception {
        EventsFragment events = openEvents();
        // The new bookmark is appended to the server's events, so its index is the old size.
        int before = server.state().getAsJsonArray("events").size();
        swipeMenu(events, 1, 1);
        C1Test.waitUntil(() -> server.state().getAsJsonArray("events").size() == before + 1);
        JsonObject bookmark = server.state().getAsJsonArray("events").get(before).getAsJsonObject();
        // 40000 is the kind the server records for the bookmark created from the swipe.
        assertEquals(40000, bookmark.get("kind").getAsInt());
        // The bookmark starts where event 1 begins, within 0.001.
        assertEquals(event(1).get("begin").getAsDouble(), bookmark.get("begin").getAsDouble(), 0.001);
        C1Test.waitUntil(() -> activity.getString(R.string.bookmark_added).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutTheDeletePermissionTheFirstSwipeItemBookmarks() throws Exception {
        // Taking "delete_cameras" from the first role before sign-in changes what the swipe menu
        // holds.
        JsonArray owner = server.state().getAsJsonArray("roles").get(0).getAsJsonObject().getAsJsonArray("permissions");
        owner.remove(new JsonPrimitive("delete_cameras"));
        EventsFragment events = openEvents();
        int before = server.state().getAsJsonArray("events").size();
        // The menu holds "add bookmark" alone, so it is item 0.
        swipeMenu(events, 1, 0);
        C1Test.waitUntil(() -> server.state().getAsJsonArray("events").size() == before + 1);
        // The swipe added an entry and left event 1 on the server.
        assertNotNull(event(1));
    }

    @Test
    public void c23SwipeDeletesAnEventAndABookmark() throws Exception {
        EventsFragment events = openEvents();
        // With the delete permission, item 0 deletes; event 3 and then event 7 are removed, and
        // each wait checks both the server and the feed.
        swipeMenu(events, 3, 0);
        C1Test.waitUntil(() -> event(3) == null && shown(events, 3) == null);
        swipeMenu(events, 7, 0);
        C1Test.waitUntil(() -> event(7) == null && shown(events, 7) == null);
    }

    @Test
    public void deletingAnEventTheServerNoLongerHasShowsAnErrorAndKeepsItsRow() throws Exception {
        EventsFragment events = openEvents();
        // The server loses event 3 before the swipe, so the delete request meets a missing event.
        server.state().getAsJsonArray("events").remove(event(3));
        swipeMenu(events, 3, 0);
        // The failure appears as a showing dialog, and the row is kept in the adapter.
        C1Test.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(shown(events, 3));
    }

    @Test
    public void c22EditBookmarkNameAndC19ClipFromEvent() throws Exception {
        EventsFragment events = openEvents();
        // editBookmark is called directly with event 6's row to open the editor.
        events.editBookmark(shown(events, 6));
        EditBookmarkFragment edit = (EditBookmarkFragment) A1Test.waitForScreen(activity, EditBookmarkFragment.class);
        ((EditText) edit.requireView().findViewById(R.id.bookmark_name)).setText("Почта");
        edit.requireView().findViewById(R.id.done).performClick();
        // The new name must reach the server's copy of event 6.
        C1Test.waitUntil(() -> "Почта".equals(event(6).get("name").getAsString()));

        EventsFragment back = (EventsFragment) A1Test.waitForScreen(activity, EventsFragment.class);
        C1Test.waitUntil(() -> shown(back, 6) != null);
        back.requestClips(shown(back, 6));
        // One clip is already on the server, so a second entry marks the request as done; the new
        // one is at index 1 and must start at event 6's begin.
        C1Test.waitUntil(() -> server.state().getAsJsonArray("baked_files").size() == 2);
        assertEquals(event(6).get("begin").getAsDouble(),
                server.state().getAsJsonArray("baked_files").get(1).getAsJsonObject().get("since").getAsDouble(), 0.001);
    }
}
