/*
 * Draws a timeline of a time range: a bar of cached fragments and events, tick labels below it, a
 * date strip above it in LANDSCAPE placement, and a thumb at the current thumb time. Touches on it
 * become seek, move and scale callbacks. setTimeRange, onSizeChanged, setFragments, setEvents and
 * setThumbTime each pass a change bit to invalidateLayers, which lays out nothing until both a
 * range and a size are known. Touch callbacks come back from GestureListener and are converted
 * from pixels to milliseconds through the shared TimeScale.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import java.util.Collection;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.screens.video.TimeRange;

/**
 * Manages drawing of time line and handles user interactions on it.
 * Actual work is delegated into layers
 */
public class TimeLineView extends View implements GestureListener.GestureCallbacks {

    /**
     * thumbTouched tells whether the gesture began on the thumb; moves carry a millisecond shift
     * and seeks carry an absolute instant.
     */
    public interface OnChangeListener {
        void onScrollStarted(TimeLineView view, boolean thumbTouched);
        void onMoved(TimeLineView view, long shiftMillis, boolean thumbTouched);
        void onSeeked(TimeLineView view, long instantMillis, boolean thumbTouched);
        void onScrollEnded(TimeLineView view, boolean thumbTouched);
        void onScaled(TimeLineView view, double factor);
    }

    /**
     * Receives the pixel width of the time scale after each size change.
     */
    public interface OnWidthChangedListener {
        void onWidthChanged(float width);
    }

    /**
     * Helper class for storing the state of flags and tracking changes
     */
    private class FlagTracker {
        /**
         * Only bits 1 (range) and 2 (size) are kept, so change bits such as 4, 8 or 16 never count
         * toward readiness, and once both are set they stay set.
         */
        private int bits;

        /**
         * Records the readiness bits of the change value, then returns true only when both are
         * known and the change shares a bit with the mask. Example: once range and size are known,
         * hasFlags(8, 11) is true because 8 & 11 = 8, while hasFlags(8, 7) is false.
         */
        boolean hasFlags(int bits, int flags) {
            return addFlag(bits) && hasBits(bits, flags);
        }

        boolean addFlag(int bits) {
            this.bits |= (bits & 0x3);
            return this.bits == 0x3;
        }

        private boolean hasBits(int value, int flags) {
            return (value & flags) != 0;
        }
    }

    private FlagTracker flags = new FlagTracker();

    private TimeLineAttributes attributes;

    // visual 'properties'
    /** Handle on the timeline which indicates the thumb input position */
    private Drawable thumbDrawable;
    /** Input thumb's y-offset inside of the view */
    private float thumbY;
    /** Current date and time where user points */
    @Nullable private DateTime thumbTime;
    private Duration minimalDuration;
    /**
     * Dashed line from now to the bar's right edge in LANDSCAPE placement; it is null when now is
     * at or past that edge.
     */
    private Path trendPath;
    private PaintDrawable backgroundDrawable;
    private PaintDrawable nowDrawable;
    private Paint pathPaint;
    private float nowX;

    private TimeScale timeScale;
    // layers
    private TimeTicker markerLayer;
    private TickMarksDrawer labelLayer; // date, time, ticks
    private DateLabelDrawer rangeLayer; // background drawable for LANDSCAPE version
    private TimelineRenderer cacheLayer; // fragments, events

    /** Visibility requested while the switch is off, restored when it is turned on */
    private int savedVisibility;
    private OnChangeListener changeListener;
    private OnWidthChangedListener widthListener;
    private GestureListener gestureListener;
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;

    /** Indicator that user has touched the thumb on the timeline */
    private boolean thumbPressed;
    /** Master on/off switch, which should be bound to on-screens visibility */
    private boolean switchOn = true;

    public TimeLineView(Context context) {
        super(context);
        initialize(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        /////////////////////////////////////////////
        // Load defaults from configuration XML and init internal variables
        ////////////////////////////////////////////

        attributes = new TimeLineAttributes(context, attrs);

        // A thumb drawable from XML is required, and with no attribute set there is none, so
        // construction fails.
        this.thumbDrawable = attributes.thumbDrawable;
        if (this.thumbDrawable == null) {
            throw new IllegalStateException("Thumb drawable is not provided.");
        }
        this.thumbDrawable.setCallback(this);

        this.timeScale = new TimeScale();
        this.markerLayer = new TimeTicker();
        this.labelLayer = new TickMarksDrawer();
        this.rangeLayer = new DateLabelDrawer();
        this.cacheLayer = new TimelineRenderer(attributes.layerColor);
        this.savedVisibility = getVisibility();

        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        this.backgroundDrawable = new PaintDrawable(attributes.landscapeColor);
        this.nowDrawable = new PaintDrawable(attributes.landscapeColor);

        this.pathPaint = new Paint();
        this.pathPaint.setColor(attributes.paintColor);
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pathPaint.setStrokeWidth(4.0f * metrics.density);
        this.pathPaint.setPathEffect(new DashPathEffect(new float[] {6.f * metrics.density, 6.f * metrics.density}, 0f));

        this.gestureListener = new GestureListener(this);
        this.gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        // Long press is turned off so that holding a finger in place never turns into a long
        // press, and a later drag still arrives as scrolls.
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scaleDetector = new ScaleGestureDetector(getContext(), gestureListener);
    }

    public boolean setThumbTime(@Nullable DateTime time, boolean withAnimation) {
        // Rejects null, the zero instant and a time equal to the current one, returning false so
        // callers know nothing changed. && binds tighter than ||, so the equality test runs only
        // when thumbTime is set.
        if (time == null || time.getMillis() == 0 || thumbTime != null && thumbTime.isEqual(time)) {
            return false;
        }

        thumbTime = time;
        rangeLayer.setCentered(withAnimation);
        // Bit 16 marks a thumb time change. The redraw is posted only if a layer was rebuilt, and
        // postInvalidate may be called from any thread.
        if (invalidateLayers(16)) {
            postInvalidate();
        }
        return true;
    }

    /**
     * Re-lays out the layers affected by the given change bits.
     * Nothing is laid out until both the time range (1) and the size (2) are known.
     */
    private boolean invalidateLayers(int flags) {
        boolean shouldRedraw = false;
        // Once range and size are known, any change recomputes where now falls, because the
        // current time moves between calls.
        if (this.flags.addFlag(flags)) {
            // The now position first, as the landscape now line is drawn from it.
            if (updateNowPosition()) {
                shouldRedraw = true;
            }
            if (attributes.placement == TimeLineAttributes.Placement.LANDSCAPE) {
                updateNowLine();
                shouldRedraw = true;
            }
        }
        // Masks: 3 is range or size, 11 adds events (8), 7 adds fragments (4) and 19 adds thumb
        // time (16). Example: setFragments passes 4, so only the fragment layout runs, while
        // onSizeChanged passes 2, so every block runs, with the thumb-dependent ones still needing
        // a thumb time.
        if (this.flags.hasFlags(flags, 3)) {
            if (thumbTime != null) {
                markerLayer.configure(timeScale, thumbTime.getZone());
                labelLayer.drawTicks(markerLayer, timeScale);
                shouldRedraw = true;
            }
        }
        if (this.flags.hasFlags(flags, 11)) {
            cacheLayer.layoutEvents(timeScale);
            shouldRedraw = true;
        }
        if (this.flags.hasFlags(flags, 7)) {
            cacheLayer.layoutFragments(timeScale);
            shouldRedraw = true;
        }
        if (this.flags.hasFlags(flags, 19)) {
            if (thumbTime != null) {
                rangeLayer.update(timeScale, thumbTime);
            }
            shouldRedraw = true;
        }
        return shouldRedraw;
    }

    /**
     * Fills the bar from its left edge up to now and builds a dashed path from now to its right
     * edge, clamping both into the bar. Example with a bar of 0..1000: nowX 600 gives a fill of
     * 0..600 and a path of 600..1000; nowX 1200 gives a full fill and no path; nowX -50 gives an
     * empty fill and a path over the whole bar.
     */
    private void updateNowLine() {
        final Rect bounds = cacheLayer.getBounds();
        final Rect dimens = new Rect(bounds);
        dimens.right = getNowPositionInt();
        if (dimens.right < dimens.left) {
            dimens.right = dimens.left;
        }
        if (dimens.right > bounds.right) {
            dimens.right = bounds.right;
        }
        nowDrawable.setBounds(dimens);
        trendPath = null;
        if (nowX < bounds.right) {
            trendPath = new Path();
            float x = nowX < bounds.left ? bounds.left : nowX;
            x = x > bounds.right ? bounds.right : x;
            float y = bounds.exactCenterY();
            trendPath.moveTo(x, y);
            trendPath.lineTo(bounds.right, y);
        }
    }

    private int getNowPositionInt() {
        // Rounds to the nearest pixel for non-negative x (123.6 becomes 124), then clamps into the
        // short range so a far-off time stays a bounded coordinate.
        int position = (int) (nowX + 0.5f);
        if (position > Short.MAX_VALUE) position = Short.MAX_VALUE;
        if (position < Short.MIN_VALUE) position = Short.MIN_VALUE;
        return position;
    }

    private boolean updateNowPosition() {
        float oldX = nowX;
        nowX = timeScale.toPixels(DateTime.now());
        return oldX != nowX;
    }

    /**
     * @return Minimal time interval which is currently displayable by the time line
     */
    public Duration getMinimalDuration() {
        return minimalDuration;
    }

    /**
     * @return Time point, where the input thumb currently points to
     */
    @Nullable
    public DateTime getThumbTime() {
        return thumbTime;
    }

    public TimeRange getThumbTimeBounds() {
        // addFlag(0) changes nothing and only asks whether range and size are both known; until
        // they are, the result is null.
        if (flags.addFlag(0)) {
            long delta = timeScale.toDeltaMillis(thumbDrawable.getIntrinsicWidth());
            return timeScale.range.getShrinked(delta);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (attributes.backgroundColor != 0) {
            canvas.drawColor(attributes.backgroundColor);
        }
        // Painted back to front: date strip, then bar background or now fill with its dashed path,
        // then fragments and events, then tick labels, and the thumb last so it sits on top.
        if (attributes.placement == TimeLineAttributes.Placement.LANDSCAPE) {
            rangeLayer.draw(canvas);
        }
        if (attributes.placement == TimeLineAttributes.Placement.MAIN) {
            backgroundDrawable.draw(canvas);
        } else {
            if (trendPath != null) {
                canvas.drawPath(trendPath, pathPaint);
            }
            nowDrawable.draw(canvas);
        }
        cacheLayer.draw(canvas);
        labelLayer.draw(canvas);

        /* draw thumb */
        if (thumbTime != null) {
            float offset = timeScale.toPixels(thumbTime);
            canvas.save();
            // Centres the thumb horizontally on its time, halving the width with integer division.
            canvas.translate(offset - thumbDrawable.getIntrinsicWidth() / 2, thumbY);
            thumbDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width asks only for room for the thumb; height stacks padding, both margins and the
        // taller of thumb and bar. Example: no padding, margins 20 and 16, bar 24 and thumb 40
        // give 76, which resolveSizeAndState then fits to the parent's constraints.
        int desiredWidth = getPaddingLeft()
                + getPaddingRight()
                + thumbDrawable.getIntrinsicWidth();

        int desiredHeight = getPaddingTop()
                + getPaddingBottom()
                + attributes.topMargin
                + attributes.bottomMargin
                + (thumbDrawable.getIntrinsicHeight() > attributes.barHeight
                ? thumbDrawable.getIntrinsicHeight()
                : attributes.barHeight) ;

        setMeasuredDimension(
                resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
                resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int thumbHeight = thumbDrawable.getIntrinsicHeight();

        thumbDrawable.setBounds(0, 0, thumbDrawable.getIntrinsicWidth(), thumbDrawable.getIntrinsicHeight());

        int maxHeight = Math.max(thumbHeight, attributes.barHeight);
        float timeLineLeft = getPaddingLeft();
        float timeLineRight = w - getPaddingRight();

        timeScale.setPixels(timeLineLeft, timeLineRight);

        int left = getPaddingLeft(),
                top = getPaddingTop() + attributes.topMargin,
                right = w - getPaddingRight(),
                bottom;

        rangeLayer.setBounds(new Rect(left, getPaddingTop(), right, top));

        // thumbY centres the thumb on the bar in both placements. In MAIN the bar is pushed down
        // to sit in the middle of the taller height, while in LANDSCAPE it is not, so a taller
        // thumb rises into the top margin. Example: margin 20, bar 24, thumb 40: MAIN gives bar
        // 28..52 and thumbY 20, LANDSCAPE gives bar 20..44 and thumbY 12.
        top += attributes.placement == TimeLineAttributes.Placement.MAIN ? (maxHeight - attributes.barHeight) / 2 : 0;
        bottom = top + attributes.barHeight;

        thumbY = top + (attributes.barHeight - maxHeight) / 2;

        Rect viewFrame = new Rect(left, top, right, bottom);
        backgroundDrawable.setBounds(viewFrame);
        cacheLayer.setBounds(viewFrame);

        top = bottom + attributes.spacing;
        bottom = top + attributes.bottomMargin;

        labelLayer.setBounds(new Rect(left, top, right, bottom));

        // Bit 2 marks the size as known, and this lays out every layer if a range was already set.
        invalidateLayers(2);

        // Half the number of tick spacings across the width, rounded up before halving, as whole
        // minutes. Example: 1000 px with spacing 80 gives ceil(12.5) = 13, then 13 / 2 = 6
        // minutes.
        minimalDuration = Duration.standardMinutes(
                (long) Math.ceil(timeScale.pixelSpan() / TimelineStyles.tickSpacing) / 2L);
        if (widthListener != null) {
            widthListener.onWidthChanged(timeScale.pixelSpan());
        }
    }

    /**
     * Integral {@link TimeLineView} event dispatcher for handling various user input gestures
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            // Every event reaches the scale detector, the gesture detector and then handleRelease.
            // |= still evaluates each call, so a release is reported after the other synchronous
            // callbacks for the same event.
            boolean result = scaleDetector.onTouchEvent(event);
            result |= gestureDetector.onTouchEvent(event);
            result |= gestureListener.handleRelease(event);
            return result;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void onScrollStart() {
        if (changeListener != null) {
            changeListener.onScrollStarted(this, thumbPressed);
        }
    }

    @Override
    public void onMove(float distance) {
        if (changeListener != null) {
            // The pixel distance becomes a time shift. distanceX is the previous x minus the
            // current x, so a drag to the right gives a negative value.
            changeListener.onMoved(this, timeScale.toDeltaMillis(distance), thumbPressed);
        }
    }

    @Override
    public void onTap(float offset) {
        if (changeListener != null) {
            changeListener.onSeeked(this, timeScale.toMillis(offset), thumbPressed);
        }
    }

    @Override
    public void onRelease() {
        if (changeListener != null) {
            changeListener.onScrollEnded(this, thumbPressed);
        }
        // Cleared only after notifying, so the end callback still reports whether the thumb was
        // held.
        thumbPressed = false;
    }

    @Override
    public void onScale(float factor) {
        if (changeListener != null) {
            changeListener.onScaled(this, factor);
        }
    }

    @Override
    public void onDown(float x, float y) {
        // The thumb counts as pressed when the down point lies inside its drawn rectangle: half
        // its width on either side of its time, from thumbY to thumbY plus its height. With no
        // thumb time the flag keeps its value, which is false after any release.
        if (thumbTime != null) {
            float position = timeScale.toPixels(thumbTime);

            thumbPressed = position - thumbDrawable.getIntrinsicWidth() / 2 <= x
                    && position + thumbDrawable.getIntrinsicWidth() / 2 >= x
                    && thumbY <= y
                    && thumbY + thumbDrawable.getIntrinsicHeight() >= y;
        }
    }

    public void setEvents(Collection<EventCache.Item> data) {
        cacheLayer.setEvents(data);
        if (invalidateLayers(8)) {
            postInvalidate();
        }
    }

    public void setFragments(Collection<FragmentCache.Item> data) {
        cacheLayer.setFragments(data);
        if (invalidateLayers(4)) {
            postInvalidate();
        }
    }

    /**
     * Bind change event listener to the time line for high-level seek and scale callbacks
     */
    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Bind width listener to the timeline
     */
    public void setOnTimeLineWidthChangedListener(OnWidthChangedListener listener) {
        this.widthListener = listener;
    }

    public void setSwitchOn(boolean on) {
        // Turning off saves the current visibility and hides the view; turning on restores it.
        // Example: off, then setVisibility(VISIBLE), then on leaves the view VISIBLE.
        if (switchOn != on) {
            switchOn = on;

            if (switchOn) {
                super.setVisibility(savedVisibility);
            } else {
                savedVisibility = super.getVisibility();
                super.setVisibility(GONE);
            }
        }
    }

    /**
     * Provide the time interval to which the timeline should be scaled
     */
    public void setTimeRange(TimeRange range) {
        this.timeScale.range = range;
        if (invalidateLayers(1)) {
            postInvalidate();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // While the switch is off, requests are only remembered so setSwitchOn can apply them
        // later.
        if (switchOn) {
            super.setVisibility(visibility);
        } else {
            savedVisibility = visibility;
        }
    }
}
