package ru.quadenex.videocomfort.widget.swipelistview;

/**
 * Implemented by an adapter that tells which rows may be swiped open.
 */
public interface SwipeActionListener {
    boolean isSwipeable(int position);
}
