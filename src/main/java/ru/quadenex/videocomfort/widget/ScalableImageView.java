/*
 * Image view that, during measurement, sizes one dimension from the other using the drawable's
 * aspect ratio. With a fixed or wrap height and a width of match_parent or 0, the height follows
 * from the available width. With a height of match_parent or 0, the width follows from the
 * available height. The rewritten measure specs are then passed to the normal ImageView
 * measurement.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ScalableImageView extends AppCompatImageView {

    public ScalableImageView(@NonNull Context context) {
        super(context);
    }

    public ScalableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableImageView(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        Drawable drawable = getDrawable();

        if (drawable != null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // If both the width and height are fixed or wrap, neither branch changes the specs,
            // and normal measurement applies.
            if (params.height != ViewGroup.LayoutParams.MATCH_PARENT && params.height != 0) {
                if (params.width == ViewGroup.LayoutParams.MATCH_PARENT || params.width == 0) {
                    int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
                    int maxWidth = Math.max(viewWidth, getMinimumWidth());
                    int width = maxWidth - getPaddingLeft() - getPaddingRight();
                    // Example: an available width of 1080 with no padding and a 200x100 drawable
                    // gives a content height of 1080*100/200 = 540. Both new specs reuse the width
                    // spec's mode.
                    int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), widthMode);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), widthMode);
                }
            } else {
                int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
                int maxHeight = Math.max(viewHeight, getMinimumHeight());
                int height = maxHeight - getPaddingBottom() - getPaddingTop();
                // Example: a height of 600 with 10 padding at top and bottom leaves 580. A 100x200
                // drawable then gives a width of 290, and a spec of 310 once left and right
                // padding of 10 each are added. Both new specs reuse the height spec's mode.
                int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), heightMode);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), heightMode);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
