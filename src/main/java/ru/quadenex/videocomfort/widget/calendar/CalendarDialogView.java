/*
 * Sizes the day cells of the calendar grid once, on the first sizing pass, so that seven rows of
 * square cells fit both the width less its margins and the screen height left over.
 */
package ru.quadenex.videocomfort.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quadenex.videocomfort.R;

public class CalendarDialogView extends ConstraintLayout {

	public CalendarDialogView(Context context) {

		super(context);
	}

	public CalendarDialogView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public CalendarDialogView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);

		// pre/post layout calculate
		if (oldh != 0) {
			return;
		}

		View grid = findViewById(R.id.calendarGrid);
		if (!(grid instanceof GridLayout)) {
			return;
		}

		// Example at density 2 with w 1080: the margin is 48 and the max cell width is (1080-96)/7
		// = 140. With 2000 screen pixels and h 1200, 800/7 gives 114, so the cells are 114 by 114
		// with 13 px on each side to fill the 140 slot.
		int margin = (int) (24 * getResources().getDisplayMetrics().density);
		int maxCellWidth = (w - margin * 2) / 7;
		int availableHeight = getResources().getDisplayMetrics().heightPixels - h;
		int maxCellHeight = Math.min(availableHeight / 7, maxCellWidth);
		int horizontalSpacing = maxCellWidth - maxCellHeight;
		int left = horizontalSpacing / 2;
		// Right takes any odd pixel, so left plus right always equals the spacing.
		int right = horizontalSpacing - left;

		GridLayout layout = (GridLayout) grid;
		for (int i = 0; i < layout.getChildCount(); i++) {

			View child = layout.getChildAt(i);
			if (child instanceof CalendarDayView) {

				GridLayout.LayoutParams lp = (GridLayout.LayoutParams) child.getLayoutParams();
				lp.height = maxCellHeight;
				lp.width = maxCellHeight;
				lp.leftMargin = left;
				lp.rightMargin = right;
				child.setLayoutParams(lp);
			}
		}
		requestLayout();
	}
}
