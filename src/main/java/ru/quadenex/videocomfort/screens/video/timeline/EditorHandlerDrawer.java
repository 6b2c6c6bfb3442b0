/*
 * Draws the selected span of a time range editor as a filled, outlined rectangle with a handle
 * drawable outside each end, and classifies touches against the same geometry. updateBounds must
 * run before updatePositions, which reads the handle widths it stores, and both must run before
 * drawHandles. hitTest returns MISS until bounds are set. Drawing and hit testing read the same
 * stored offsets, so the touch zones follow the drawn handles.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.quadenex.videocomfort.screens.video.TimeRange;

class EditorHandlerDrawer {
    enum HitResult {
        MISS, LEFT, RIGHT, BETWEEN
    }

    private Drawable leftHandle;
    private Drawable rightHandle;

    private Paint fillPaint;
    private Paint strokePaint;
    private int touchTolerance;

    private Rect bounds;
    private float startX;
    private float leftHandleWidth;
    private float leftHandleX;
    private float rightHandleWidth;
    private float rightHandleX;

    public EditorHandlerDrawer(TimeRangeEditorAttributes attributes) {
        leftHandle = attributes.leftHandleDrawable;
        rightHandle = attributes.rightHandleDrawable;

        fillPaint = new Paint();
        fillPaint.setColor(attributes.fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setColor(attributes.strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(attributes.strokeWidth);

        touchTolerance = attributes.touchTolerance;
    }

    void updateBounds(Rect bounds) {
        this.bounds = bounds;

        int centerHeight = bounds.height();
        // Each drawable is bounded at the origin and is moved into place by canvas translation in
        // drawHandles.
        leftHandle.setBounds(0, 0, leftHandle.getIntrinsicWidth(), centerHeight);
        rightHandle.setBounds(0, 0, rightHandle.getIntrinsicWidth(), centerHeight);

        leftHandleWidth = leftHandle.getIntrinsicWidth();
        rightHandleWidth = rightHandle.getIntrinsicWidth();
    }

    void updatePositions(TimeScale scale, TimeRange bounds) {
        double pixelsPerMilli = scale.pixelsPerMilli();
        // positions are aligned to whole seconds
        final long since = bounds.getSince() - bounds.getSince() % 1000L;
        // For non-negative times the remainder drops the milliseconds, so 12345 becomes 12000.
        final long till = bounds.getTill() - bounds.getTill() % 1000L;
        startX = scale.toPixelsAt(since, pixelsPerMilli);
        leftHandleX = startX - leftHandleWidth;
        rightHandleX = scale.toPixelsAt(till, pixelsPerMilli);
    }

    HitResult hitTest(float x, float y) {
        if (bounds != null && bounds.top <= y && bounds.bottom >= y) {
            // Zones run left to right, each with touchTolerance pixels of slack at its edges, and
            // are tested in that order, so where a narrow span makes them overlap, LEFT wins over
            // BETWEEN and BETWEEN over RIGHT. Example: tolerance 10, leftHandleX 90, startX 100,
            // rightHandleX 300 and right width 20 give LEFT for x in [80,110), BETWEEN for
            // [110,290) and RIGHT for [290,330); anything else is MISS.
            final float extLeft = leftHandleX - touchTolerance;
            final float intLeft = startX + touchTolerance;
            final float extRight = rightHandleX + rightHandleWidth + touchTolerance;
            final float intRight = rightHandleX - touchTolerance;

            if (x >= extLeft) {
                if (x < intLeft) {
                    return HitResult.LEFT;
                } else if (x < intRight) {
                    return HitResult.BETWEEN;
                } else if (x < extRight) {
                    return HitResult.RIGHT;
                }
            }
        }
        return HitResult.MISS;
    }

    void drawHandles(Canvas canvas) {
        // bounds must already be set by updateBounds. The outline is drawn after the fill over the
        // same rectangle so it stays visible, and bottom - 1 keeps it on the last row inside the
        // Rect, whose bottom is exclusive.
        canvas.drawRect(startX, bounds.top, rightHandleX, bounds.bottom - 1, fillPaint);
        canvas.drawRect(startX, bounds.top, rightHandleX, bounds.bottom - 1, strokePaint);

        canvas.save();

        canvas.translate(leftHandleX, bounds.top);
        leftHandle.draw(canvas);

        // translation is cumulative, so only the horizontal distance is added
        canvas.translate(rightHandleX - leftHandleX, 0);
        rightHandle.draw(canvas);

        canvas.restore();
    }
}
