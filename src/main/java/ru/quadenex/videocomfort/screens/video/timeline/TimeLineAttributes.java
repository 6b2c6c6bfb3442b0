/*
 * Reads the TimeLineView styling from layout XML into final fields: placement, margins, spacing
 * and bar height in pixels, colours and the thumb drawable. Without an attribute set every number
 * is zero, placement is MAIN and there is no thumb drawable.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ru.quadenex.videocomfort.StyleableIds;

/**
 * Description of TimeLineView component
 */
public class TimeLineAttributes {
	enum Placement {
		MAIN, LANDSCAPE
	}

	final Placement placement;
    final int topMargin;
    final int barHeight;
    final int bottomMargin;
    final int spacing;
    final int backgroundColor;
    final int layerColor;
    final int landscapeColor;
    final int paintColor;
    final Drawable thumbDrawable;

	public TimeLineAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TimeLineView, 0, 0);

			// The stored integer is used as an ordinal: 0 gives MAIN, 1 gives LANDSCAPE, and any
			// other value throws.
			this.placement = Placement.values()[a.getInt(7, 0)];
			this.topMargin = a.getDimensionPixelSize(4, 0);
			this.barHeight = a.getDimensionPixelSize(9, 0);
			this.bottomMargin = a.getDimensionPixelSize(2, 0);
			this.spacing = a.getDimensionPixelSize(3, 0);
			this.backgroundColor = a.getColor(1, 0);
			this.layerColor = a.getColor(5, 0);
			this.landscapeColor = a.getColor(8, 0);
			this.paintColor = a.getColor(6, 0);
			this.thumbDrawable = a.getDrawable(0);

			// The TypedArray is returned to its pool once every value is read and must not be used
			// after this.
			a.recycle();
		} else {
			this.placement = Placement.MAIN;
			this.topMargin = 0;
			this.barHeight = 0;
			this.bottomMargin = 0;
			this.spacing = 0;
			this.backgroundColor = 0;
			this.layerColor = 0;
			this.landscapeColor = 0;
			this.paintColor = 0;
			this.thumbDrawable = null;
		}
	}
}
