/*
 * Hosts a SwipeMenuListView and lays the sticky header over its top as a second child. setAdapter
 * wraps the sectioned adapter in SectionAdapter, which the swipe list wraps again, so each row
 * reaches the screen as a header-plus-item row inside a swipe row. Every scroll callback runs
 * updateStickyHeader with the first visible position before passing the callback on, and the
 * header view is rebuilt only when the header id at that position changes.
 */
package ru.quadenex.videocomfort.widget.stickylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import ru.quadenex.videocomfort.widget.WrappingListAdapter;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

/**
 * A list that shows each section's header above its first row and keeps the header of the first
 * visible row pinned at the top.
 */
public class StickyListHeadersListView extends FrameLayout {

    private final SwipeMenuListView list;
    private StickyHeaderAdapter adapter;
    private AbsListView.OnScrollListener scrollListener;
    private View stickyHeader;
    /**
     * Header id the pinned view was last built for; null forces a rebuild on the next update.
     */
    private Long stickyHeaderId;
    private boolean drawingListUnderStickyHeader = true;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        list = new SwipeMenuListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This is the list's only scroll listener; setOnScrollListener just stores the caller's
        // listener, so that listener still gets every callback after the header update.
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader(firstVisibleItem);
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public SwipeMenuListView getListVew() {
        return list;
    }

    public void setAdapter(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        // Cleared so the new adapter's header is built even if its first id matches the old one.
        stickyHeaderId = null;
        list.setAdapter(adapter == null ? null : new SectionAdapter(adapter));
        updateStickyHeader(list.getFirstVisiblePosition());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        list.setOnTouchListener(listener);
    }

    public void setDrawingListUnderStickyHeader(boolean value) {
        drawingListUnderStickyHeader = value;
        updateStickyHeader(list.getFirstVisiblePosition());
    }

    public int getFirstVisiblePosition() {
        return list.getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return list.getLastVisiblePosition();
    }

    public void setSelection(int position) {
        list.setSelection(position);
    }

    private boolean startsSection(int position) {
        // Example: header ids 7, 7, 9 give sections that start at positions 0 and 2.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private void updateStickyHeader(int position) {
        // With no adapter, or with a position outside it (an empty adapter fails this check for
        // position 0), the pinned header is hidden but kept for reuse.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            if (stickyHeader != null) {
                stickyHeader.setVisibility(GONE);
            }
            return;
        }
        long id = adapter.getHeaderId(position);
        if (stickyHeaderId == null || stickyHeaderId != id) {
            stickyHeaderId = id;
            // The current pinned view is offered as convertView; if the adapter returns a
            // different view, that view replaces the old one in the frame, added after the list so
            // it is drawn on top.
            View header = adapter.getHeaderView(position, stickyHeader, this);
            if (header != stickyHeader) {
                if (stickyHeader != null) {
                    removeView(stickyHeader);
                }
                stickyHeader = header;
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        stickyHeader.setVisibility(VISIBLE);
        if (!drawingListUnderStickyHeader) {
            // The header is measured with no limits so its natural height is known even before
            // layout. That height becomes the list's top padding, so the first row starts below
            // the header instead of under it.
            stickyHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            list.setPadding(0, stickyHeader.getMeasuredHeight(), 0, 0);
        }
    }

    /**
     * Puts the section header above the first row of each section.
     */
    private class SectionAdapter extends WrappingListAdapter<StickyHeaderAdapter> {
        SectionAdapter(StickyHeaderAdapter adapter) {
            super(adapter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView that is not a SectionRow, including null, gets a fresh row; a recycled
            // row lends its header and item views back as convertViews.
            SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView : new SectionRow(getContext());
            // Only the first row of a section carries a header; other rows get null and show just
            // the item.
            View header = startsSection(position) ? adapter.getHeaderView(position, row.header, row) : null;
            row.bind(header, adapter.getView(position, row.item, parent));
            return row;
        }
    }

    private static class SectionRow extends LinearLayout {
        View header;
        View item;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void bind(View header, View item) {
            // A null header leaves the last one stored as a future convertView, though it is not
            // added to the row.
            if (header != null) {
                this.header = header;
            }
            // Children are rebuilt on every bind, so the row holds exactly the header, then the
            // item, in vertical order.
            removeAllViews();
            if (header != null) {
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            this.item = item;
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
