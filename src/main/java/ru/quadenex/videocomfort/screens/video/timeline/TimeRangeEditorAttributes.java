/*
 * Reads the time range editor styling from layout XML into final fields: pixel sizes, colours and
 * the two handle drawables. Without an attribute set all numbers are zero and both drawables are
 * null. EditorHandlerDrawer calls methods on both handles, so it needs an attribute set that
 * supplies them.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ru.quadenex.videocomfort.StyleableIds;

public class TimeRangeEditorAttributes {

	final Drawable leftHandleDrawable;
	final Drawable rightHandleDrawable;
	final int ticksMargin;
	final int trackHeight;
	final int ticksHeight;
	final int earPadding;
	final int touchTolerance;
	final int strokeWidth;
	final int trackColor;
	final int strokeColor;
	final int fillColor;

	public TimeRangeEditorAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TimeRangeEditorView, 0, 0);

			this.ticksMargin = a.getDimensionPixelSize(10, 0);
			this.trackHeight = a.getDimensionPixelSize(0, 0);
			this.ticksHeight = a.getDimensionPixelSize(1, 0);
			this.earPadding = a.getDimensionPixelSize(2, 0);
			// Pixels of slack that EditorHandlerDrawer adds around each zone when hit testing.
			this.touchTolerance = a.getDimensionPixelSize(3, 0);
			this.strokeWidth = a.getDimensionPixelSize(4, 0);
			this.trackColor = a.getColor(9, 0);
			this.strokeColor = a.getColor(5, 0);
			this.fillColor = a.getColor(6, 0);
			// getDrawable returns null when the attribute is absent, so an unset handle stays
			// null.
			this.leftHandleDrawable = a.getDrawable(7);
			this.rightHandleDrawable = a.getDrawable(8);

			a.recycle();
		} else {
			this.ticksMargin = 0;
			this.trackHeight = 0;
			this.ticksHeight = 0;
			this.earPadding = 0;
			this.touchTolerance = 0;
			this.strokeWidth = 0;
			this.trackColor = 0;
			this.strokeColor = 0;
			this.fillColor = 0;
			this.leftHandleDrawable = null;
			this.rightHandleDrawable = null;
		}
	}
}
