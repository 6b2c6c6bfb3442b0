/*
 * Turns AbsListView scroll callbacks into reach-top and reach-end events for subclasses. It keeps
 * the last reported scroll state so that onScroll fires these events only while a scroll is in
 * progress, not on layout passes while the list is idle.
 */
package ru.quadenex.videocomfort.events;

import android.widget.AbsListView;

public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && totalItemCount > 0) {
            if (firstVisibleItem == 0) {
                onReachTop();
            } else {
                // The last item is visible; for example first 10 plus 5 visible equals a total of
                // 15.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    onReachEnd();
                }
            }
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }


    public abstract void onReachEnd();


    public abstract void onReachTop();
}
