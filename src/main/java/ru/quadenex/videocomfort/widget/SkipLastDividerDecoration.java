/*
 * Puts dividers only between items: a child gets one when its adapter position comes before the
 * last item, so the final item has none.
 */
package ru.quadenex.videocomfort.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SkipLastDividerDecoration extends ListDividerDecoration {

	public SkipLastDividerDecoration(@NonNull Drawable divider, int orientation) {

		super(divider, orientation);
	}

	@Override
	public boolean shouldDraw(@NonNull RecyclerView parent, @NonNull View child) {

		return parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
	}
}
