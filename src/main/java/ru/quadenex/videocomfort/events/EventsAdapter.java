package ru.quadenex.videocomfort.events;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.utility.NullableUnboxKt;
import ru.quadenex.videocomfort.widget.stickylistview.StickyHeaderAdapter;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeActionListener;

import unnamed.CameraRepository;

/**
 * An adapter that generates item views for the event and bookmark data, with a progress view
 * before and after the items.
 * The adapter implements {@link StickyHeaderAdapter} to show the date headers on top of the list
 * and {@link SwipeActionListener} for swipe gestures on the list.
 */
public class EventsAdapter extends BaseAdapter implements StickyHeaderAdapter, SwipeActionListener {

    /**
     * Reverses EventItem's natural order, so the list runs from the greatest item to the smallest.
     */
    private static final Comparator<EventItem> DESCENDING_COMPARATOR = new Comparator<EventItem>() {
        @Override
        public int compare(EventItem lhs, EventItem rhs) {
            return rhs.compareTo(lhs);
        }
    };
    @NonNull
    final CameraRepository host;
    @NonNull
    final ImageLoader imageLoader;
    private final SessionState cameras;
    private final EventCacheRegistry cache;
    /**
     * Source of truth for the list, keyed and ordered by the reversed comparator. Items equal
     * under compareTo share one entry: put() replaces the value but keeps the first key instance.
     */
    private final TreeMap<EventItem, EventItem> sortedItems = new TreeMap<>(DESCENDING_COMPARATOR);
    private int layoutRes;
    /**
     * Flat snapshot of sortedItems for position lookups. Null means stale, and it is rebuilt
     * lazily by ensureItems().
     */
    private ArrayList<EventItem> items;
    private int highlightedPos = -1;
    private int selectedPos = -1;
    private int menuOpenedPos = -1;
    private EventsListMode listMode = EventsListMode.ALL;
    boolean topLoading;
    boolean bottomLoading;
    DateHeaderViewHolder.DateHeaderFactory listener;
    private EventItem selectedItem;

    /**
     * Creates an adapter with a camera repository, an image loader, the camera store, an event cache
     * registry, and a layout resource for the items.
     *
     * @param host      the camera repository
     * @param imageLoader   the image loader
     * @param cameras   the camera store
     * @param cache     the event cache registry
     * @param layoutRes the layout resource for the items
     */
    public EventsAdapter(final @NonNull CameraRepository host, final @NonNull ImageLoader imageLoader, final @NonNull SessionState cameras, final @NonNull EventCacheRegistry cache, @LayoutRes int layoutRes) {
        this.host = host;
        this.imageLoader = imageLoader;
        this.cameras = cameras;
        this.cache = cache;
        this.layoutRes = layoutRes;
    }

    private void ensureItems() {
        if (items == null) {
            rebuildList();
        }
    }

    /**
     * Adds the given event to the underlying source set.
     *
     * @param item an event item
     */
    public void putItem(final EventItem item) {
        // Does not touch the snapshot or notify. After a batch of puts, call invalidateList() or
        // the list keeps showing old data.
        sortedItems.put(item, item);
    }

    /**
     * Adds the given event to the underlying source set and triggers an immediate
     * update of the managed data set.
     *
     * @param item an event item
     * @return the current index of the inserted or modified item
     */
    public int insertItem(final EventItem item) {
        putItem(item);
        invalidateList();
        return positionOf(item);
    }

    /**
     * Returns the current index of the given item. This can be used to alter the selected position
     * via {@link #selectItemAt(int position)}.
     *
     * @param item the event to locate
     * @return the item position, or -1 if one does not exist
     */
    public int  positionOf(final EventItem item) {
        ensureItems();
        // Looks up the stored instance first, because indexOf matches by equals and the argument
        // may only be equal under compareTo. Example: stored item at index 2 gives position 3.
        int i = items.indexOf(sortedItems.get(item));
        return i != -1 ? i + 1 /* +1 for header */ : i;
    }

    /**
     * Removes the given event from the underlying source set and triggers an immediate
     * update of the managed data set.
     * <p>
     * The event is also removed from the event cache of its camera.
     *
     * @param item the event to remove
     */
    public void removeItem(final EventItem item) {
        // The camera's event cache is touched only when the item was really present. A missing
        // cache is skipped.
        if(sortedItems.remove(item) != null) {
            invalidateList();
            final EventCache eventCache = (EventCache)cache.getCache(item.getCameraId());
            if (eventCache != null) {
                eventCache.removeAt(item.getSince());
            }
        }
    }

    /**
     * Returns the latest event item in the underlying source set.
     *
     * @return the last item
     */
    public EventItem getLastItem() {
        if(!sortedItems.isEmpty()) {
            // With the reversed comparator, lastKey is the smallest item by EventItem.compareTo.
            // This returns the stored key instance, not a later replacement value.
            return sortedItems.lastKey();
        }
        return null;
    }

    protected void rebuildList() {
        items = new ArrayList<>(sortedItems.values());
    }

    /**
     * Invalidates the underlying item list and forces the adapter to rebuild it the next time it is
     * needed.
     * An immediate update is only triggered if items actually exist.
     */
    public void invalidateList() {
        // If the snapshot was never built, no view has read it, so there is nothing to refresh.
        if (items != null) {
            items = null;
            notifyDataSetChanged();
        }
    }

    /**
     * This returns the actual event item count +2 for header and footer views.
     *
     * @return the count of items plus header and footer
     */
    @Override
    public int getCount() {
        ensureItems();
        return items.size() + 2; // +2 for a header and a footer
    }

    /**
     * Returns the stable ID of the item at the given position within the event list. This is
     * derived from the event id, or is {@link Long#MIN_VALUE} for the header and
     * {@link Long#MAX_VALUE} for the footer.
     *
     * @return the stable ID of the item at the position
     */
    @Override
    public long getItemId(int position) {
        // Header and footer take the extreme ids so they can never collide with an event id.
        // hasStableIds() relies on event ids being distinct.
        if (position <= 0) {
            return Long.MIN_VALUE;
        }
        EventItem item = getItem(position);
        return item != null ? NullableUnboxKt.unboxLong(item.getId()) : Long.MAX_VALUE;
    }

    /**
     * Returns the view type of the item at the given position.
     *
     * @param position the item position
     * @return 0 for events and 1 for bookmarks; {@link AdapterView#ITEM_VIEW_TYPE_HEADER_OR_FOOTER}
     *         for the header and footer, or {@link AdapterView#ITEM_VIEW_TYPE_IGNORE} if the camera
     *         is unknown or not owned
     */
    @Override
    public int getItemViewType(final int position) {
        EventItem item = getItem(position);
        if(item == null) {
            return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }
        CameraType c = CameraHelper.findCameraByUid(cameras, item.getCameraId());
        // Views of unknown cameras, or cameras without owner permission, get the ignore type, so
        // ListView does not recycle them.
        if (c == null || !c.isOwnerPermission()) {
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        } else {
            return item.isBookmark() ? 1 : 0;
        }
    }

    /**
     * This returns a configured view for the given position, along with a header or footer view as necessary.
     * For the header and footer a progress view is used, its progress indicator shown while loading.
     *
     * @param position    the item position
     * @param convertView the existing view if available
     * @param parent      the view's parent container
     * @return the view for the item
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventItem item = getItem(position);
        if(item == null) {
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(2131558488, parent, false);
            }
            // Header and footer share one layout. The header shows topLoading and the footer shows
            // bottomLoading.
            convertView.findViewById(android.R.id.progress).setVisibility((position <= 0 ? topLoading : bottomLoading) ? View.VISIBLE : View.GONE);
            return convertView;
        }
        EventViewHolder holder;
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(layoutRes, parent, false);
            holder = new EventViewHolder(convertView, cameras, host, imageLoader);
            convertView.setTag(holder);
        } else {
            holder = (EventViewHolder) convertView.getTag();
        }
        holder.bind(item);
        // Both highlight and selection use the same selected drawable state.
        setItemSelected(convertView, position == highlightedPos || position == selectedPos);
        return convertView;
    }

    /**
     * Returns whether or not this adapter has any valid event items.
     *
     * @return true if only the header and footer exist; otherwise false
     */
    @Override
    public boolean isEmpty() {
        // True when only the header and footer rows exist.
        return getCount() <= 2;
    }

    /**
     * Returns true and refreshes only when the flag changes.
     */
    public boolean setBottomLoading(boolean load) {
        if(bottomLoading != load) {
            bottomLoading = load;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Returns the event item at the given position, or {@code null} if the header or footer
     * is requested.
     *
     * @param position the item position
     * @return the event item or {@code null}
     */
    @Override
    @Nullable
    public EventItem getItem(final int position) {
        ensureItems();
        if (position <= 0) {
            return null;
        }
        // With n items, getCount() is n + 2. Position 0 is the header, positions 1..n are items,
        // and n + 1 is the footer. Example: 3 items gives count 5, and position 4 is the footer.
        if (position >= getCount() -1) {
            return null;
        }
        return items.get(position - 1);
    }

    /**
     * Clears any currently selected item position.
     */
    public void clearSelection() {
        if (selectedPos != -1) {
            selectedPos = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Changes the currently selected item position to the position of the given item.
     * The list is only updated when the position changes.
     *
     * @param item the item to select
     */
    public void selectItem(final EventItem item)
    {
        // positionOf returns -1 for an absent item, which clears the highlight that selectedPos
        // gives.
        int pos = positionOf(item);
        if(pos != selectedPos) {
            selectedPos = pos;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true and refreshes only when the flag changes.
     */
    public boolean setTopLoading(boolean load) {
        if(topLoading != load) {
            topLoading = load;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    private void setItemSelected(final View view, final boolean selected) {
        Drawable background = view.getBackground();
        if (background != null && background.isStateful()) {
            // An empty state array resets a reused view that was previously shown selected.
            int[] states = selected ? new int[]{ android.R.attr.state_selected } : new int[]{};
            view.getBackground().setState(states);
        }
    }

    public void clearSelectionAt(int adapterPosition) {
        selectedItem = null;
    }

    public void clearSelectedItem() {
        selectedItem = null;
        notifyDataSetChanged();
    }

    public void clearHighlight() {
        if (highlightedPos != -1) {
            highlightedPos = -1;
            notifyDataSetChanged();
        }
    }

    public void selectItemAt(int adapterPosition) {
        if (adapterPosition != -1) {
            // A position of -1 leaves the current selectedItem unchanged.
            selectedItem = getItem(adapterPosition);
        }
    }

    public void updateBookmark(BookmarkItem bookmark) {
        for(Map.Entry<EventItem, EventItem> entry : sortedItems.entrySet()) {
            EventItem e = entry.getValue();
            // Matches by id, takes the stored bookmark out of the map, updates it and puts it
            // back, then stops at the first match. The snapshot is invalidated.
            if(e instanceof BookmarkItem && e.getId() != null && e.getId().equals(bookmark.getId())) {
                BookmarkItem update = (BookmarkItem)e;
                sortedItems.remove(entry.getKey());
                update.setDescriptionText(bookmark.getDescriptionText());
                update.setTimeRange(bookmark);
                sortedItems.put(update, update);
                invalidateList();
                break;
            }
        }
    }

    public boolean isItemSelected(int adapterPosition) {
        final EventItem item = getItem(adapterPosition);
        // Matches by compareTo, not by position, so the item stays selected after the list shifts.
        // This selection is separate from selectedPos.
        return item != null && selectedItem != null && selectedItem.compareTo(item) == 0;
    }

    /**
     * This returns a configured header view for the given position.
     *
     * @param position    the item position
     * @param convertView the existing view if available
     * @param parent      the view's parent container
     * @return the header view for the item
     */
    @Override
    public View getHeaderView(final int position, View convertView, final ViewGroup parent) {
        DateHeaderViewHolder holder;
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(2131558486, parent, false);
            // setListener() must have been called before the first header view is created.
            holder = listener.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DateHeaderViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    /**
     * Returns the header id for the item at the given position, or uses
     * {@link Integer#MIN_VALUE} for the header and {@link Integer#MAX_VALUE} for the footer.
     *
     * @param position the item position
     * @return the header id
     */
    @Override
    public long getHeaderId(int position) {
        if (position <= 0) {
            // Header and footer get Integer extremes widened to long, so each sits apart from the
            // items. Items that share a header id are grouped under one sticky date header.
            return Integer.MIN_VALUE;
        }
        EventItem item = getItem(position);
        return item != null ? item.getHeaderId() : Integer.MAX_VALUE;
    }

    /**
     * Returns the number of view types for the adapter.
     *
     * @return the number of view types
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    public void clear()
    {
        sortedItems.clear();
        // Unlike invalidateList(), this always notifies, even when no snapshot existed.
        items = null;
        notifyDataSetChanged();
    }

    /**
     * Returns {@code true} for all positions to allow swipe gestures.
     *
     * @param position the adapter position
     * @return always true
     */
    @Override
    public boolean isSwipeable(int position) {
        return true;
    }

    public void setListMode(EventsListMode listMode) {
        this.listMode = listMode;
    }

    /**
     * Records the row whose swipe menu is open, -1 for none.
     */
    public void setMenuOpened(int position) {
        menuOpenedPos = position;
    }

    public void setMenuClosed(int position) {
        if (menuOpenedPos == position) {
            menuOpenedPos = -1;
        }
    }

    public void highlightTime(DateTime time) {
        int prevPos = highlightedPos;
        highlightedPos = -1;
        // The probe key has since and end both set to the time in millis. Under the reversed
        // comparator, ceilingEntry returns the greatest item, in natural order, that is not above
        // the probe. It counts only if its range contains the time.
        Map.Entry<EventItem, EventItem> entry = sortedItems.ceilingEntry(new KeyItem(time));
        if(entry != null) {
            EventItem candidate = entry.getValue();
            if(candidate.isContains(time)) {
                highlightedPos = positionOf(candidate);
            }
        }
        // Notifies only when the highlighted position actually moved, including a move to or from
        // -1.
        if (prevPos != highlightedPos) {
            notifyDataSetChanged();
        }
    }

    public void setListener(DateHeaderViewHolder.DateHeaderFactory listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Lookup-only probe for highlightTime. Every getter returns null or false, so it must never be
     * stored in the map or bound to a view.
     */
    private static class KeyItem extends EventItem {

        public KeyItem(DateTime dt) {
            super(dt.getMillis(), dt.getMillis());
        }

        @Nullable
        @Override
        public Integer getKind() {
            return null;
        }

        @Override
        public Double getBegin() {
            return null;
        }

        @Override
        public String getCameraId() {
            return null;
        }

        @Override
        public Long getId() {
            return null;
        }

        @Override
        public String getDescriptionText() {
            return null;
        }

        @Override
        public Double getEnd() {
            return null;
        }

        @Override
        public String getProperty(@NonNull String name) {
            return null;
        }

        @Nullable
        @Override
        public String getUuid() {
            return null;
        }

        @Override
        public boolean isBookmark() {
            return false;
        }
    }
}
