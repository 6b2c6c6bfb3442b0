/*
 * Adds a handle radius and fill and stroke paints, read from XML attributes, to a scalable image
 * view for subclasses that draw editable overlays. It also defines Pointer, which ties a touch
 * pointer id to a point. The displayed bitmap is saved with the view state and set again on
 * restore.
 */
package ru.quadenex.videocomfort.camerasettings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.widget.ScalableImageView;

public class Screenshot extends ScalableImageView {

    /**
     * Handle radius in pixels; stays 0 when the attribute is absent, which hides handles and
     * removes the minimum-size margin.
     */
    float handleRadius;
    @Nullable
    Paint fillPaint;
    @Nullable
    Paint strokePaint;

    public Screenshot(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public Screenshot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public Screenshot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(
                    attrs, R.styleable.Screenshot, defStyleAttr, defStyleRes);
            fillPaint = createPaint(ta, 0, Paint.Style.FILL);
            handleRadius = ta.getDimension(1, handleRadius);
            // A missing width reads as -1, and the stroke paint is created only for a positive
            // width and a non-transparent color at position 2.
            float strokeWidth = ta.getDimension(3, -1);
            if (strokeWidth > 0) {
                strokePaint = createPaint(ta, 2, Paint.Style.STROKE);
                if (strokePaint != null) {
                    strokePaint.setStrokeWidth(strokeWidth);
                }
            }
            ta.recycle();
        }
    }

    @Nullable
    Paint createPaint(@NonNull TypedArray ta, @StyleableRes int index, @NonNull Paint.Style style) {
        // A missing color reads as transparent, so an explicitly transparent color also yields
        // null, meaning nothing is drawn with it.
        int color = ta.getColor(index, Color.TRANSPARENT);
        if (color != Color.TRANSPARENT) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(style);
            return paint;
        }
        return null;
    }

    static class Pointer extends PointF {
        /**
         * The -1 default is always replaced by the constructor.
         */
        int pointerId = -1;

        Pointer(int pointerId, float x, float y) {
            super(x, y);
            this.pointerId = pointerId;
        }
    }

    /**
     * Keys are prefixed with the class's canonical name so they do not clash with other entries in
     * the state.
     */
    private static final String superStateKey = Screenshot.class.getCanonicalName() + ".SUPER";
    private static final String bitmapStateKey = Screenshot.class.getCanonicalName() + ".IMAGE_BITMAP";

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle unpacks into an image and a nested parent state; the image is set before
        // the parent state is restored, and any other state goes to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable bitmap = bundle.getParcelable(bitmapStateKey);
            if (bitmap instanceof Bitmap) {
                setImageBitmap((Bitmap) bitmap);
            }
            super.onRestoreInstanceState(bundle.getParcelable(superStateKey));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(superStateKey, super.onSaveInstanceState());
        Drawable drawable = getDrawable();
        // Only a bitmap-backed drawable is saved; otherwise the key is absent and restore leaves
        // the current image in place.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bundle.putParcelable(bitmapStateKey, bitmapDrawable.getBitmap());
        }
        return bundle;
    }
}
