/*
 * Builds the swipe menu for a row of an event list. What goes in depends on the menu's view type,
 * the session's role permissions and, for view type 1, the camera behind the row's event. Each
 * entry comes from a small factory method that delegates to createItem with an icon, a checked
 * icon, a title and width -1. Entries are added in the order the checks run, and view types other
 * than 0 and 1 get an empty menu.
 */
package ru.quadenex.videocomfort.events;

import android.content.Context;
import android.widget.ListAdapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.RolePermissions;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuCreator;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuCreator2;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuItem;

public class EventSwipeMenuCreator implements SwipeMenuCreator2 {
    private final Context context;
    private final SessionState session;

    public EventSwipeMenuCreator(@NonNull Context context, @NonNull SessionState session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public void createMenu(SwipeMenuCreator menu, ListAdapter adapter, int position) {
        switch (menu.getViewType()) {
            case 0: {
                // View type 0 gets a delete entry and an add-bookmark entry, each only when the
                // session's role allows it.
                if (RolePermissions.canDeleteCameras(session)) {
                    menu.addMenuItem(createDeleteItem());
                }

                if (RolePermissions.canCreateBookmarks(session)) {
                    menu.addMenuItem(createAddBookmarkItem());
                }
                break;
            }
            case 1: {
                if (RolePermissions.canDeleteCameras(session)) {
                    menu.addMenuItem(createDeleteItem());
                }

                // For view type 1 the edit item is always added, regardless of permissions.
                menu.addMenuItem(createEditItem());

                // The clips entry needs the adapter item at this position to be an EventItem. Its
                // camera must be found in the session by camera id and still have clips remaining;
                // otherwise the entry is left out.
                Object item = adapter.getItem(position);
                if (item instanceof EventItem) {
                    CameraType camera = CameraHelper.findCameraByUid(session, ((EventItem) item).getCameraId());
                    if (camera != null && camera.getClipsRemaining() > 0) {
                        menu.addMenuItem(createClipsItem());
                    }
                }
                break;
            }
        }
    }

    protected SwipeMenuItem createClipsItem() {
        return createItem(
                R.drawable.ic_menu_clips,
                R.drawable.ic_menu_clips_checked,
                R.string.event_callback_clipcontent_item,
                -1);
    }

    protected SwipeMenuItem createDeleteItem() {
        return createItem(
                R.drawable.ic_menu_bookmark,
                R.drawable.ic_menu_bookmark_checked,
                R.string.event_bookmark_event,
                -1);
    }

    protected SwipeMenuItem createEditItem() {
        return createItem(
                R.drawable.ic_menu_delete,
                R.drawable.ic_menu_delete_checked,
                R.string.menu_delete,
                -1);
    }

    /**
     * Shared builder for every entry; the title size is fixed at 12 and the width argument is
     * passed to the item unchanged.
     */
    protected SwipeMenuItem createItem(@DrawableRes int iconRes, @DrawableRes int selectedIconRes,
                                     @StringRes int titleRes, int width) {
        SwipeMenuItem item = new SwipeMenuItem(context);
        item.setIcon(iconRes);
        item.setCheckedIcon(selectedIconRes);
        item.setTitle(titleRes);
        item.setWidth(width);
        item.setTitleSize(12);
        return item;
    }

    protected SwipeMenuItem createAddBookmarkItem() {
        return createItem(
                R.drawable.ic_menu_add_bookmark,
                R.drawable.ic_menu_add_bookmark_checked,
                R.string.event_add_bookmark,
                -1);
    }
}
