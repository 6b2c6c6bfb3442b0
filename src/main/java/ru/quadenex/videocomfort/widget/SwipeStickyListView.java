/*
 * Sticky-header list that passes swipe-menu settings through to the list it wraps. Each setter
 * forwards its argument unchanged to the list returned by getListVew, so the menu creator and
 * listeners live on that inner list rather than on this view.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.util.AttributeSet;

import ru.quadenex.videocomfort.widget.stickylistview.StickyListHeadersListView;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuCreator2;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

public class SwipeStickyListView extends StickyListHeadersListView {

    public SwipeStickyListView(Context context) {
        super(context);
    }

    public SwipeStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeStickyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Forwards to the wrapped list, so the creator is used for the rows that list builds.
     */
    public void setMenuCreator(SwipeMenuCreator2 menuCreator) {
        getListVew().setMenuCreator(menuCreator);
    }

    public void setOnMenuItemClickListener(SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener) {
        getListVew().setOnMenuItemClickListener(onMenuItemClickListener);
    }

    /**
     * Forwards the state-change listener under the wrapped list's setter name.
     */
    public void setOnMenuStateChanged(SwipeMenuListView.OnMenuStateChangeListener onMenuStateChanged) {
        getListVew().setOnMenuStateChangeListener(onMenuStateChanged);
    }
}
