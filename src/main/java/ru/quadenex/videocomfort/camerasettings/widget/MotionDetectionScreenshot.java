/*
 * Draws a list of motion-detection rectangles over the screenshot and lets the user select, move
 * and resize them by touch. Each region's corners are stored as fractions of the padded content
 * area, with y measured upward. valueToX and valueToY turn these fractions into view pixels, and
 * xToValue and yToValue turn pixels back into fractions. The last list entry is the selected
 * region: it is drawn last with an outline and two corner handles, and gestures act on it. Three
 * Pointer slots record which finger drags the top-left handle, the bottom-right handle or the
 * whole region.
 */
package ru.quadenex.videocomfort.camerasettings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import io.swagger.server.network.models.MotionRegionType;

import java.util.List;

import ru.quadenex.videocomfort.camerasettings.MotionRegionUtils;
import ru.quadenex.videocomfort.R;

public class MotionDetectionScreenshot extends Screenshot {

    /**
     * Fill paints chosen by region color; each stays null when its attribute is missing or
     * transparent, and a region whose paint is null is not drawn.
     */
    @Nullable
    Paint blueRegionPaint;
    @Nullable
    Paint greenRegionPaint;
    @Nullable
    Paint defaultRegionPaint;
    @Nullable
    Paint yellowRegionPaint;

    /**
     * The caller's list itself, not a copy; touch handling reorders it and edits its regions, so
     * it must support add and remove.
     */
    @Nullable
    List<MotionRegionType> regions;

    /**
     * Each slot holds a pointer id plus either a pixel offset from a handle center or the grabbed
     * point's fractional position inside the region.
     */
    @Nullable
    Pointer topLeftPointer;
    @Nullable
    Pointer bottomRightPointer;
    @Nullable
    Pointer movePointer;
    /**
     * Reused buffer for pointer coordinates, overwritten on every read so no object is allocated
     * per event.
     */
    @NonNull
    final MotionEvent.PointerCoords touchCoords = new MotionEvent.PointerCoords();

    /**
     * Notified after setRegions and after a tap reselects a region; individual drag steps only
     * invalidate.
     */
    @Nullable
    RegionsListener listener;

    public MotionDetectionScreenshot(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public MotionDetectionScreenshot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public MotionDetectionScreenshot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    /**
     * Private, so it runs alongside Screenshot's own initAttributes rather than replacing it;
     * handleRadius, fillPaint and strokePaint are already set by then. Without attrs, as with the
     * one-argument constructor, all four region paints stay null.
     */
    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(
                    attrs, R.styleable.MotionDetectionScreenshot, defStyleAttr, defStyleRes);
            // Colors are read by position 0 to 3 of the styleable array, in the order blue, green,
            // default, yellow.
            blueRegionPaint = createPaint(ta, 0, Paint.Style.FILL);
            greenRegionPaint = createPaint(ta, 1, Paint.Style.FILL);
            defaultRegionPaint = createPaint(ta, 2, Paint.Style.FILL);
            yellowRegionPaint = createPaint(ta, 3, Paint.Style.FILL);
            ta.recycle();
        }
    }

    /**
     * A fraction of 1 maps to the top padding edge and 0 to the bottom: with height 200 and no
     * padding, 0.75 becomes 50.
     */
    float valueToY(double value) {
        return getPaddingTop() + (1.0f - (float) value) * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /**
     * Right comes from the region's top x and top from its top y, while regionLeft and
     * regionBottom use the bottom values, so the "top" corner is the upper-right one on screen.
     */
    float regionRight(@NonNull MotionRegionType region) {
        return valueToX(MotionRegionUtils.getTopX(region));
    }

    float regionTop(@NonNull MotionRegionType region) {
        return valueToY(MotionRegionUtils.getTopY(region));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (regions != null) {
            for (int i = 0; i < regions.size(); i++) {
                MotionRegionType region = regions.get(i);
                drawRegion(canvas, region, i == regions.size() - 1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view or an empty region list leaves the event to the superclass.
        if (!isEnabled() || regions == null || regions.size() <= 0) {
            return super.onTouchEvent(event);
        }
        // Only the last region, the selected one, is moved or resized.
        MotionRegionType currentRegion = regions.get(regions.size() - 1);

        // get pointer index from the event object
        int pointerIndex = MotionEventCompat.getActionIndex(event);

        int pointerId;

        int maskedAction = MotionEventCompat.getActionMasked(event);

        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Handles can be grabbed only while no finger is moving the region, and a second
                // finger may take the other handle. The bottom-right handle is tested first, so it
                // wins where both circles overlap.
                if ((currentRegion != null) && (movePointer == null)) {
                    event.getPointerCoords(pointerIndex, touchCoords);
                    if (bottomRightPointer == null) {
                        // The offset from the handle center keeps the corner from jumping to the
                        // finger: touching (205, 98) with the corner at (200, 100) stores (5, -2).
                        float dX = touchCoords.x - regionRight(currentRegion);
                        float dY = touchCoords.y - regionBottom(currentRegion);
                        if (Math.hypot(dX, dY) <= handleRadius) {
                            bottomRightPointer = new Pointer(event.getPointerId(pointerIndex), dX, dY);
                            // Keeps a scrolling parent from taking over the drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    if (topLeftPointer == null) {
                        float dX = touchCoords.x - regionLeft(currentRegion);
                        float dY = touchCoords.y - regionTop(currentRegion);
                        if (Math.hypot(dX, dY) <= handleRadius) {
                            topLeftPointer = new Pointer(event.getPointerId(pointerIndex), dX, dY);
                            getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                }
                // Moving or reselecting starts only when no slot is in use.
                if ((topLeftPointer == null) && (movePointer == null) && (bottomRightPointer == null)) {
                    event.getPointerCoords(pointerIndex, touchCoords);
                    if ((currentRegion != null) && (touchCoords.x >= regionLeft(currentRegion)) && (touchCoords.x <= regionRight(currentRegion))
                            && (touchCoords.y >= regionTop(currentRegion)) && (touchCoords.y <= regionBottom(currentRegion))) {
                        // Records where inside the region the finger landed, as fractions of its
                        // width and height, so ACTION_MOVE can keep that point under the finger.
                        float x = (touchCoords.x - regionLeft(currentRegion)) / (regionRight(currentRegion) - regionLeft(currentRegion));
                        float y = (touchCoords.y - regionTop(currentRegion)) / (regionBottom(currentRegion) - regionTop(currentRegion));
                        movePointer = new Pointer(event.getPointerId(pointerIndex), x, y);
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    } else {
                        // Checks the other regions from the second-last down, the topmost drawn
                        // first. The first hit is moved to the end of the list, which selects it
                        // and draws it on top, and dragging starts at once.
                        for (int i = regions.size() - 2; i >= 0; i--) {
                            MotionRegionType region = regions.get(i);
                            if ((touchCoords.x >= regionLeft(region)) && (touchCoords.x <= regionRight(region))
                                    && (touchCoords.y >= regionTop(region)) && (touchCoords.y <= regionBottom(region))) {
                                float x = (touchCoords.x - regionLeft(region)) / (regionRight(region) - regionLeft(region));
                                float y = (touchCoords.y - regionTop(region)) / (regionBottom(region) - regionTop(region));
                                movePointer = new Pointer(event.getPointerId(pointerIndex), x, y);
                                getParent().requestDisallowInterceptTouchEvent(true);
                                regions.add(regions.remove(i));
                                notifyRegionsChanged();
                                return true;
                            }
                        }
                    }
                }
                // A touch that hits neither a handle nor a region falls through to the superclass.
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (currentRegion != null) {
                    // Every pointer in the event is checked, so two fingers can drag both handles
                    // at the same time.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        pointerId = event.getPointerId(i);
                        if ((topLeftPointer != null) && (topLeftPointer.pointerId == pointerId)) {
                            event.getPointerCoords(i, touchCoords);
                            // Left and top follow the finger minus its stored offset but stay at
                            // least 1.5 handle radii before right and bottom: with radius 20 and
                            // right at 300, left cannot exceed 270.
                            setRegionLeft(currentRegion, Math.min(
                                    touchCoords.x - topLeftPointer.x, regionRight(currentRegion) - 1.5f * handleRadius));
                            setRegionTop(currentRegion, Math.min(
                                    touchCoords.y - topLeftPointer.y, regionBottom(currentRegion) - 1.5f * handleRadius));
                            invalidate();
                        } else if ((movePointer != null) && (movePointer.pointerId == pointerId)) {
                            event.getPointerCoords(i, touchCoords);
                            // This shift puts the grabbed fraction back under the finger. With
                            // left 100, right 200, fraction 0.3 and the finger at 150, the shift
                            // is 150 - 100 - 30 = 20, so the region moves to span 120 to 220.
                            float dX = touchCoords.x - regionLeft(currentRegion) - movePointer.x * (regionRight(currentRegion) - regionLeft(currentRegion));
                            // The shift is clamped so the whole region stays inside the padded
                            // area at its current size; for a region wider than that area, the
                            // right-edge limit, checked second, wins.
                            if (regionLeft(currentRegion) + dX < getPaddingLeft()) {
                                dX = getPaddingLeft() - regionLeft(currentRegion);
                            }
                            if (regionRight(currentRegion) + dX > getWidth() - getPaddingRight()) {
                                dX = getWidth() - getPaddingRight() - regionRight(currentRegion);
                            }
                            float dY = touchCoords.y - regionTop(currentRegion) - movePointer.y * (regionBottom(currentRegion) - regionTop(currentRegion));
                            if (regionTop(currentRegion) + dY < getPaddingTop()) {
                                dY = getPaddingTop() - regionTop(currentRegion);
                            }
                            if (regionBottom(currentRegion) + dY > getHeight() - getPaddingBottom()) {
                                dY = getHeight() - getPaddingBottom() - regionBottom(currentRegion);
                            }
                            // Each setter writes a different coordinate, so reading right and
                            // bottom after setting left and top still returns their old values,
                            // and all four edges move by the same amount.
                            setRegionLeft(currentRegion, regionLeft(currentRegion) + dX);
                            setRegionTop(currentRegion, regionTop(currentRegion) + dY);
                            setRegionRight(currentRegion, regionRight(currentRegion) + dX);
                            setRegionBottom(currentRegion, regionBottom(currentRegion) + dY);
                            invalidate();
                        } else if ((bottomRightPointer != null) && (bottomRightPointer.pointerId == pointerId)) {
                            event.getPointerCoords(i, touchCoords);
                            // Mirrors the top-left case: right and bottom stay at least 1.5 handle
                            // radii beyond left and top.
                            setRegionRight(currentRegion, Math.max(
                                    touchCoords.x - bottomRightPointer.x, regionLeft(currentRegion) + 1.5f * handleRadius));
                            setRegionBottom(currentRegion, Math.max(
                                    touchCoords.y - bottomRightPointer.y, regionTop(currentRegion) + 1.5f * handleRadius));
                            invalidate();
                        }
                    }
                } else {
                    return super.onTouchEvent(event);
                }
                break;
            // A cancelled gesture releases every slot.
            case MotionEvent.ACTION_CANCEL:
                topLeftPointer = null;
                movePointer = null;
                bottomRightPointer = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Only the slot owned by the lifted pointer is freed; other fingers keep dragging.
                pointerId = event.getPointerId(pointerIndex);
                if ((topLeftPointer != null) && (topLeftPointer.pointerId == pointerId)) {
                    topLeftPointer = null;
                } else if ((movePointer != null) && (movePointer.pointerId == pointerId)) {
                    movePointer = null;
                } else if ((bottomRightPointer != null) && (bottomRightPointer.pointerId == pointerId)) {
                    bottomRightPointer = null;
                }
                // The parent may intercept again only once all three slots are empty.
                if ((topLeftPointer == null) && (movePointer == null) && (bottomRightPointer == null)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                return super.onTouchEvent(event);
        }

        return true;
    }

    public void setListener(@Nullable RegionsListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws and notifies at once; a null list means nothing is drawn and all touches go to the
     * superclass.
     */
    public void setRegions(@Nullable List<MotionRegionType> list) {
        this.regions = list;
        notifyRegionsChanged();
    }

    void drawRegion(@NonNull Canvas canvas, @NonNull MotionRegionType region, boolean isSelected) {
        // A region with no color, or a color not listed below, uses the default paint.
        Paint fillRegionPaint = defaultRegionPaint;
        if (region.getColor() != null) {
            switch (region.getColor()) {
                case BLUE:
                    fillRegionPaint = blueRegionPaint;
                    break;
                case GREEN:
                    fillRegionPaint = greenRegionPaint;
                    break;
                case YELLOW:
                    fillRegionPaint = yellowRegionPaint;
                    break;
                default:
                    fillRegionPaint = defaultRegionPaint;
                    break;
            }
        }
        // When the chosen color has no paint, nothing is drawn for this region, not even the
        // selection outline and handles.
        if (fillRegionPaint != null) {
            float leftX = regionLeft(region);
            float topY = regionTop(region);
            float rightX = regionRight(region);
            float bottomY = regionBottom(region);
            canvas.drawRect(leftX, topY, rightX, bottomY, fillRegionPaint);
            if (isSelected) {
                if (strokePaint != null) {
                    canvas.drawRect(leftX, topY, rightX, bottomY, strokePaint);
                }
                // Each handle is filled and then stroked so its outline sits over the fill; a zero
                // radius hides both handles.
                if (handleRadius > 0) {
                    if (fillPaint != null) {
                        canvas.drawCircle(leftX, topY, handleRadius, fillPaint);
                    }
                    if (strokePaint != null) {
                        canvas.drawCircle(leftX, topY, handleRadius, strokePaint);
                    }
                    if (fillPaint != null) {
                        canvas.drawCircle(rightX, bottomY, handleRadius, fillPaint);
                    }
                    if (strokePaint != null) {
                        canvas.drawCircle(rightX, bottomY, handleRadius, strokePaint);
                    }
                }
            }
        }
    }

    /**
     * Inverse of valueToX: with 10 px padding on each side and width 220, x 60 gives 50 / 200 =
     * 0.25.
     */
    double xToValue(float coordinate) {
        return (coordinate - getPaddingLeft()) / (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    float valueToX(double value) {
        return getPaddingLeft() + (float) value * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    float regionLeft(@NonNull MotionRegionType region) {
        return valueToX(MotionRegionUtils.getBottomX(region));
    }

    void setRegionLeft(@NonNull MotionRegionType region, float value) {
        MotionRegionUtils.setBottomX(region, xToValue(value));
    }

    void setRegionRight(@NonNull MotionRegionType region, float value) {
        MotionRegionUtils.setTopX(region, xToValue(value));
    }

    void setRegionTop(@NonNull MotionRegionType region, float value) {
        MotionRegionUtils.setTopY(region, yToValue(value));
    }

    float regionBottom(@NonNull MotionRegionType region) {
        return valueToY(MotionRegionUtils.getBottomY(region));
    }

    void setRegionBottom(@NonNull MotionRegionType region, float value) {
        MotionRegionUtils.setBottomY(region, yToValue(value));
    }

    /**
     * Inverse of valueToY, with the flip: at height 200 and no padding, y 50 gives 1 - 0.25 =
     * 0.75.
     */
    double yToValue(float coordinate) {
        return 1.0f - (coordinate - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /**
     * Redraws first, then calls the listener if one is set.
     */
    public void notifyRegionsChanged() {
        invalidate();
        if (listener != null) {
            listener.onRegionsChanged();
        }
    }

    public interface RegionsListener {
        void onRegionsChanged();
    }
}
