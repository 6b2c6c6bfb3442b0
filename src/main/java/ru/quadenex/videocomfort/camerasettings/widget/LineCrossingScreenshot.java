/*
 * Shows a line segment over the Screenshot image, with round handles at both ends and two labels
 * on opposite sides of its middle, and lets the user drag either handle. Endpoints are kept
 * normalized (x 0..1 left to right, y 0..1 bottom to top) and turned into pixels by toViewX and
 * toViewY for drawing and hit testing. A pointer that lands within handleRadius of a handle takes
 * it over, and each move goes through snapToLine, which clamps to the padded area and keeps the
 * ends apart. strokePaint, fillPaint and handleRadius are inherited. Touch handling reads both
 * points, so setBegin and setEnd must run before touches arrive.
 */
package ru.quadenex.videocomfort.camerasettings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import ru.quadenex.videocomfort.R;

public class LineCrossingScreenshot extends Screenshot {

    private static final String KEY_SUPER = LineCrossingScreenshot.class.getCanonicalName() + ".SUPER";
    private static final String KEY_BEGIN = LineCrossingScreenshot.class.getCanonicalName() + ".BEGIN";
    private static final String KEY_END = LineCrossingScreenshot.class.getCanonicalName() + ".END";

    /**
     * Reused buffer for the pointer being handled; snapToLine reads and rewrites it, so it has to
     * be filled just before each call.
     */
    @NonNull
    final MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
    @NonNull
    final Rect textBounds = new Rect();
    /**
     * Normalized endpoints; these objects are edited in place during a drag.
     */
    PointF begin, end;
    /**
     * Id of the pointer dragging each handle, plus its offset from the handle centre at touch
     * down; null while that handle is free.
     */
    @Nullable
    Pointer beginPointer, endPointer;
    /**
     * Stays null unless a positive labelSize is styled, and then no labels are drawn.
     */
    @Nullable
    Paint labelPaint;
    @NonNull
    String beginLabel, endLabel;
    /**
     * Pixel distance from the line's middle to each label; 0 when the attribute is unset.
     */
    float labelOffset;

    public LineCrossingScreenshot(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public LineCrossingScreenshot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public LineCrossingScreenshot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    /**
     * Without attrs only the label strings are loaded, so labelPaint stays null and labelOffset
     * stays 0.
     */
    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineCrossingScreenshot, defStyleAttr, defStyleRes);
            // The default of -1 means an absent or zero size leaves labels off.
            final float labelSize = a.getDimension(R.styleable.LineCrossingScreenshot_labelSize, -1);
            if (labelSize > 0) {
                labelPaint = createPaint(a, R.styleable.LineCrossingScreenshot_labelColor, Paint.Style.FILL);
                if (labelPaint != null) {
                    labelPaint.setFakeBoldText(true);
                    labelPaint.setTextSize(labelSize);
                }
            }
            // Passing the current value as default keeps 0 when the attribute is absent.
            labelOffset = a.getDimension(R.styleable.LineCrossingScreenshot_labelOffset, labelOffset);
            a.recycle();
        }
        beginLabel = getContext().getString(R.string.internal_motion);
        endLabel = getContext().getString(R.string.external_motion);
    }

    // Converts a normalized x (0..1) to a view coordinate inside the padding.
    float toViewX(float x) {
        // Example: width 200, padding 10 on each side, x 0.5 gives 0.5 * 180 + 10 = 100.
        return x * (getWidth() - getPaddingLeft() - getPaddingRight()) + getPaddingLeft();
    }

    // Converts a normalized y (0 at the bottom, 1 at the top) to a view coordinate inside the padding.
    float toViewY(float y) {
        // The y axis is flipped. Example: height 100, no padding, y 0.25 gives 0.75 * 100 = 75
        // pixels from the top.
        return getPaddingTop() + (1 - y) * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @NonNull
    public PointF getBegin() {
        return begin;
    }

    public void setBegin(@NonNull PointF begin) {
        // The object is stored as given, not copied, so a later drag moves the caller's PointF
        // too.
        this.begin = begin;
        invalidate();
    }

    @NonNull
    public PointF getEnd() {
        return end;
    }

    public void setEnd(@NonNull PointF end) {
        this.end = end;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Nothing of the line is drawn until both points are set.
        if (begin == null || end == null) return;
        final float beginX = toViewX(begin.x);
        final float beginY = toViewY(begin.y);
        final float endX = toViewX(end.x);
        final float endY = toViewY(end.y);
        if (strokePaint != null) {
            canvas.drawLine(beginX, beginY, endX, endY, strokePaint);
        }
        // Each handle is filled before it is stroked, so the outline sits on top of the fill.
        if (handleRadius > 0) {
            if (fillPaint != null) {
                canvas.drawCircle(beginX, beginY, handleRadius, fillPaint);
            }
            if (strokePaint != null) {
                canvas.drawCircle(beginX, beginY, handleRadius, strokePaint);
            }
            if (fillPaint != null) {
                canvas.drawCircle(endX, endY, handleRadius, fillPaint);
            }
            if (strokePaint != null) {
                canvas.drawCircle(endX, endY, handleRadius, strokePaint);
            }
        }
        if (labelPaint != null) {
            final float labelX = (beginX + endX) / 2;
            final float labelY = (beginY + endY) / 2;
            // This vector is half the segment, from begin to the middle.
            float dirX = labelX - beginX;
            float dirY = labelY - beginY;
            // k scales that vector to length labelOffset. A zero-length segment makes k infinite
            // or NaN, and the labels are skipped.
            final float k = labelOffset / (float) Math.hypot(dirX, dirY);
            if (!Float.isInfinite(k) && !Float.isNaN(k)) {
                // Labels are placed on both sides of the line, perpendicular to it at its middle
                dirX *= k;
                dirY *= k;
                // (dirY, -dirX) is the vector turned 90 degrees. Example: begin (0,0), end
                // (100,0), offset 20 gives k 0.4, beginLabel at (50,-20) above and endLabel at
                // (50,20) below.
                drawLabel(canvas, beginLabel, labelX + dirY, labelY - dirX);
                drawLabel(canvas, endLabel, labelX - dirY, labelY + dirX);
            }
        }
    }

    void drawLabel(@NonNull Canvas canvas, @NonNull String label, float x, float y) {
        if (labelPaint != null) {
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            // Centres the text on (x, y): it shifts left by half its measured width and moves the
            // baseline down by half the bounds height.
            canvas.drawText(label, x - labelPaint.measureText(label) / 2, y + textBounds.height() / 2.0F, labelPaint);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by onSaveInstanceState below carries the points; any other state
        // goes straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            begin = bundle.getParcelable(KEY_BEGIN);
            end = bundle.getParcelable(KEY_END);
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        bundle.putParcelable(KEY_BEGIN, begin);
        bundle.putParcelable(KEY_END, end);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view drags nothing and leaves the event to the superclass.
        if (!isEnabled()) return super.onTouchEvent(event);
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(event);
                event.getPointerCoords(index, pointerCoords);
                // The end handle is tested first, so when the handles overlap a touch takes the
                // end. A handle already held is skipped, and a pointer takes at most one handle.
                if (endPointer == null) {
                    float deltaX = pointerCoords.x - toViewX(end.x);
                    float deltaY = pointerCoords.y - toViewY(end.y);
                    if (Math.hypot(deltaX, deltaY) <= handleRadius) {
                        // Keeping the offset stops the handle from jumping its centre under the
                        // finger.
                        endPointer = new Pointer(event.getPointerId(index), deltaX, deltaY);
                        // Stops parent scroll containers from taking over the gesture while a
                        // handle is held.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                if (beginPointer == null) {
                    float deltaX = pointerCoords.x - toViewX(begin.x);
                    float deltaY = pointerCoords.y - toViewY(begin.y);
                    if (Math.hypot(deltaX, deltaY) <= handleRadius) {
                        beginPointer = new Pointer(event.getPointerId(index), deltaX, deltaY);
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                // A touch away from both handles falls through to the superclass.
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A MOVE event carries every active pointer, so each one holding a handle moves
                // its own handle.
                for (int i = 0, count = event.getPointerCount(); i < count; i++) {
                    final int pointerId = event.getPointerId(i);
                    if (beginPointer != null && beginPointer.pointerId == pointerId) {
                        event.getPointerCoords(i, pointerCoords);
                        // Removing the stored offset turns the finger position into the handle
                        // centre.
                        pointerCoords.x -= beginPointer.x;
                        pointerCoords.y -= beginPointer.y;
                        snapToLine(begin, end);
                    } else if (endPointer != null && endPointer.pointerId == pointerId) {
                        event.getPointerCoords(i, pointerCoords);
                        pointerCoords.x -= endPointer.x;
                        pointerCoords.y -= endPointer.y;
                        snapToLine(end, begin);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerId = event.getPointerId(MotionEventCompat.getActionIndex(event));
                // Cancel releases both handles at once; UP and POINTER_UP release only the handle
                // of the lifted pointer.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_CANCEL) {
                    beginPointer = null;
                    endPointer = null;
                } else if (beginPointer != null && beginPointer.pointerId == pointerId) {
                    beginPointer = null;
                } else if (endPointer != null && endPointer.pointerId == pointerId) {
                    endPointer = null;
                }
                // The parent may intercept again only once no handle is held.
                if (beginPointer == null && endPointer == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    // Moves point a to the current pointer position, clamped to the padded area and
    // kept at least two handle radii away from point b.
    void snapToLine(@NonNull PointF a, @NonNull PointF b) {
        // Clamps the position to the padded content area first.
        if (pointerCoords.x < getPaddingLeft()) {
            pointerCoords.x = getPaddingLeft();
        } else if (pointerCoords.x > getWidth() - getPaddingRight()) {
            pointerCoords.x = getWidth() - getPaddingRight();
        }
        if (pointerCoords.y < getPaddingTop()) {
            pointerCoords.y = getPaddingTop();
        } else if (pointerCoords.y > getHeight() - getPaddingBottom()) {
            pointerCoords.y = getHeight() - getPaddingBottom();
        }
        final float distance = (float) Math.hypot(toViewX(b.x) - pointerCoords.x, toViewY(b.y) - pointerCoords.y);
        boolean snapped = false;
        // When closer than 2r to b, the point is pushed out along the line from b until it is
        // exactly 2r away. Scaling by (1 + k) / k = 2r / d does this. Example: r 10, d 5 gives k
        // 1/3, a factor of 4, and a new distance of 20.
        if (distance < 2 * handleRadius) {
            final float k = distance / (2 * handleRadius - distance);
            // d 0 gives k 0 and no direction to push along; those cases end here without moving
            // the point.
            if (Float.isInfinite(k) || Float.isNaN(k)) return;
            pointerCoords.x = (pointerCoords.x * (1 + k) - toViewX(b.x)) / k;
            if (Float.isInfinite(pointerCoords.x) || Float.isNaN(pointerCoords.x)) return;
            pointerCoords.y = (pointerCoords.y * (1 + k) - toViewY(b.y)) / k;
            if (Float.isInfinite(pointerCoords.y) || Float.isNaN(pointerCoords.y)) return;
            snapped = true;
        }
        // Back to normalized units; this y still runs top-down and is flipped when stored.
        final float x = (pointerCoords.x - getPaddingLeft()) / (getWidth() - getPaddingLeft() - getPaddingRight());
        final float y = (pointerCoords.y - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom());
        // If the pushed-out position leaves the area, the move is dropped and the point stays
        // where it was.
        if (snapped && (x < 0 || x > 1 || y < 0 || y > 1)) return;
        // The clamp keeps the stored values inside 0..1 even when rounding puts the pixel position
        // a little past the padding.
        a.x = Math.max(Math.min(x, 1), 0);
        a.y = 1 - Math.max(Math.min(y, 1), 0);
        invalidate();
    }
}
