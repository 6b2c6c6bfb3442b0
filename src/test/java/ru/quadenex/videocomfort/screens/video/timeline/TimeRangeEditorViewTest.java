/*
 * Checks that TimeRangeEditorView's right-handle drag cannot stretch a bookmark past its limit.
 * The view is built with handle drawables, given a 10 s range and a 5 s limit, and laid out at 300
 * by 100 px. A drag of 800 px then has to stop at 15 s.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.screens.video.TimeRange;

/** C22: dragging a bookmark's end in the editor grows it by at most the tariff's remaining seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is still parked
public class TimeRangeEditorViewTest {

    @Test
    public void C22_bookmarkGrowsNoFurtherThanTheLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both handles get the same platform drawable, so the handle width w used for the drag's x
        // comes from that drawable.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tre07LeftHandle, "@android:drawable/star_on")
                .addAttribute(R.attr.tre08RightHandle, "@android:drawable/star_on")
                .build();
        TimeRangeEditorView editor = new TimeRangeEditorView(activity, attrs);
        TimeRange[] last = new TimeRange[1];
        editor.setOnRangeChangedListener(new TimeRangeEditorView.OnRangeChangedListener() {
            // The range is copied, so the recorded value stays as reported even if the editor
            // later changes the object it passed.
            @Override public void onRangeChanged(TimeRange range, TimeRangeEditorView.WhatChanged what) { last[0] = new TimeRange(range); }
            @Override public void onDraggingChanged(boolean dragging, TimeRangeEditorView.WhatChanged what) { }
            @Override public void onTickChanged(int duration) { }
        });
        editor.setTimeZone(DateTimeZone.UTC);
        // The range runs from 1,000,000 to 1,010,000 ms.
        editor.setTimeRange(new TimeRange(1_000_000L, 1_010_000L)); // a 10 s bookmark
        editor.setLimit(5);                                         // 5 s more allowed
        // Without measure and layout the view would have no width to map time onto, and the drag
        // would have no effect.
        editor.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 300, 100);

        // drag the right handle far to the right
        int w = activity.getDrawable(android.R.drawable.star_on).getIntrinsicWidth();
        // For example, with w = 30, the track between the handles is 240 px. A third of it is 80
        // px, so x = 30 + 80 + 1 = 111, just inside the range's end.
        int x = w + (300 - 2 * w) / 3 + 1; // the end of the 10 s in the 30 s on view
        long t = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        // Twenty moves of 40 px each carry the handle 800 px to the right, well beyond the 5 s
        // more that the limit allows.
        for (int i = 1; i <= 20; i++) {
            editor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * 40, 50, 0));
        }
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + 800, 50, 0));

        // The start stays put and the duration stops at 10 s plus the 5 s limit.
        assertEquals(1_000_000L, last[0].getSince());
        assertEquals(15_000L, last[0].getDuration());
    }
}
