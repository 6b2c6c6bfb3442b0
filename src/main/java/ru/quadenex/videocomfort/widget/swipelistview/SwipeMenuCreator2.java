package ru.quadenex.videocomfort.widget.swipelistview;

import android.widget.ListAdapter;

/**
 * Fills the swipe menu of the row at a position.
 */
public interface SwipeMenuCreator2 {
    void createMenu(SwipeMenuCreator menu, ListAdapter adapter, int position);
}
