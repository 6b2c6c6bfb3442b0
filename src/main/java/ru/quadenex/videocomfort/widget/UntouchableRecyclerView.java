/*
 * RecyclerView that ignores touches sent to its own touch handling, so a user cannot scroll or
 * fling it by dragging on it. Only onTouchEvent is overridden; interception and dispatch to child
 * views work as in RecyclerView.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class UntouchableRecyclerView extends RecyclerView {

    public UntouchableRecyclerView(Context context) {
        super(context);
    }

    public UntouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false means the view consumes no touch event, so RecyclerView's drag and fling
        // handling never runs from touch.
        return false;
    }
}
