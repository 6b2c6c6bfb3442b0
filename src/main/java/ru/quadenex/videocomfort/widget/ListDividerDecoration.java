/*
 * Draws a drawable divider along the trailing edge of RecyclerView children and reserves room for
 * it. getItemOffsets adds space below (orientation 1) or to the right of each child that
 * shouldDraw accepts, and onDraw paints the divider inside that gap, beneath the items. shouldDraw
 * is the hook subclasses override to skip children, and both passes ask it, so a child that gets
 * no space also gets no divider.
 */
package ru.quadenex.videocomfort.widget;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

	final Rect tempRect = new Rect();

	final Drawable divider;
	final int orientation;

	/**
	 * @param divider
	 * drawable drawn after each item
	 *
	 * @param orientation
	 * 1 for vertical lists, any other value for horizontal lists
	 */
	public ListDividerDecoration(@NonNull Drawable divider, int orientation) {

		this.divider = divider;
		this.orientation = orientation;
	}

	@SuppressLint("NewApi")
	protected void drawHorizontal(Canvas c, RecyclerView parent) {

		// Save and restore keep the padding clip from leaking into later drawing on this canvas.
		c.save();
		final int top;
		final int bottom;
		if (parent.getClipToPadding()) {

			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
			c.clipRect(parent.getPaddingLeft(), top,
				parent.getWidth() - parent.getPaddingRight(), bottom);
		} else {

			top = 0;
			bottom = parent.getHeight();
		}

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {

			final View child = parent.getChildAt(i);
			if (shouldDraw(parent, child)) {

				// Decorated bounds include the offset added in getItemOffsets, so this right edge
				// is the outer edge of the reserved gap; with right 300 and an intrinsic width of
				// 2, the divider spans 298 to 300.
				parent.getLayoutManager().getDecoratedBoundsWithMargins(child, tempRect);
				// Adding the translation keeps the divider attached to a child that an item
				// animation is moving.
				final int rightWithMargin = tempRect.right + Math.round(ViewCompat.getTranslationX(child));
				final int leftWithMargin = rightWithMargin - divider.getIntrinsicWidth();
				divider.setBounds(leftWithMargin, top, rightWithMargin, bottom);
				divider.draw(c);
			}
		}
		c.restore();
	}

	@SuppressLint("NewApi")
	protected void drawVertical(Canvas c, RecyclerView parent) {

		c.save();
		final int left;
		final int right;
		if (parent.getClipToPadding()) {

			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			c.clipRect(left, parent.getPaddingTop(), right,
				parent.getHeight() - parent.getPaddingBottom());
		} else {

			left = 0;
			right = parent.getWidth();
		}

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {

			final View child = parent.getChildAt(i);
			if (shouldDraw(parent, child)) {

				parent.getDecoratedBoundsWithMargins(child, tempRect);
				// For example, a bottom of 500 with an intrinsic height of 2 gives a divider from
				// 498 to 500, stretched across the clipped width.
				final int bottom = tempRect.bottom + Math.round(ViewCompat.getTranslationY(child));
				final int top = bottom - divider.getIntrinsicHeight();
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
		}
		c.restore();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		if (shouldDraw(parent, view)) {

			if (orientation == 1) {

				outRect.set(0, 0, 0, divider.getIntrinsicHeight());
			} else {

				outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
			}
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

		// drawHorizontal reads decorated bounds through the layout manager, so nothing is drawn
		// while none is attached.
		if (null != parent.getLayoutManager()) {

			if (orientation == 1) {

				drawVertical(c, parent);
			} else {

				drawHorizontal(c, parent);
			}
		}
	}

	public boolean shouldDraw(@NonNull RecyclerView parent, @NonNull View child) {

		return true;
	}
}
