/*
 * A custom view that draws a track, tick marks and two drag handles over a zoomable, scrollable
 * window of time, and lets the user edit a time range by dragging. Gestures arrive through
 * GestureListener callbacks. onDown hit-tests the handles; onMove turns pixel deltas into whole
 * seconds for moveHandles, which scrolls the window, moves the whole range or moves one edge
 * within a limit; onScale zooms the window. Every change goes through applyChanges, which lays out
 * ticks and handles and invalidates only once both the window and the layout exist. The ranges and
 * limits survive instance-state saves.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import org.joda.time.DateTimeZone;

import ru.quadenex.videocomfort.screens.video.TimeRange;

/**
 * Interactive View for video area editing
 */
public class TimeRangeEditorView extends View implements GestureListener.GestureCallbacks {

	private TimeRangeEditorAttributes attributes;
	private TimeScale timeScale;
	private TimeTicker ticker;
	private ChangeFlags changeFlags;
	private PaintDrawable trackDrawable;
	private TickMarksDrawer tickMarks;
	private EditorHandlerDrawer handlerDrawer;
	private GestureDetectorCompat gestureDetector;
	private ScaleGestureDetector scaleDetector;

	/**
	 * The range being edited, with its duration rounded to whole seconds. This same object is what
	 * the listener receives as the changed range.
	 */
	private EditTimeRange editRange;
	/**
	 * The window of time mapped onto the view's width. timeScale holds this same object, so moving
	 * the window also moves the pixel mapping.
	 */
	private EditTimeRange visibleRange;
	/**
	 * The zoom-out limit, set by setTimeRange; onScale never lets the window grow beyond this
	 * span.
	 */
	private TimeRange bounds;
	private long limitMillis;
	/**
	 * Together with limitMillis, sets the budget for widening the range: clampShift grants shifts
	 * up to limitMillis + slackMillis and deducts each granted shift from slackMillis.
	 */
	private long slackMillis;

	private GestureListener gestureListener;
	private OnRangeChangedListener rangeListener;
	/**
	 * The sub-second remainder of drag distance in ms, carried between onMove calls and reset at
	 * each onDown.
	 */
	private long pendingScroll;
	private DateTimeZone timeZone;
	/**
	 * What the current gesture started on. Notifications map it to WhatChanged by ordinal
	 * position, so the two enums must keep matching orders.
	 */
	private EditorHandlerDrawer.HitResult hitResult;

	public enum WhatChanged {
		NONE, LEFT, RIGHT, BOTH
	}

	public interface OnRangeChangedListener {
		void onRangeChanged(TimeRange timeRange, WhatChanged what);

		void onDraggingChanged(boolean dragging, WhatChanged what);

		/**
		 * Receives the widening budget, in ms, that remained before the latest clampShift call,
		 * cast to int.
		 */
		void onTickChanged(int duration);
	}

	/**
	 * While a handle is held beyond the window edge, keeps applying the same shift so the range
	 * and window continue moving without further finger motion.
	 */
	private ScrollRepeater scrollRepeater = new ScrollRepeater();

	public TimeRangeEditorView(Context context) {
		super(context);
		init(context, null);
	}

	public TimeRangeEditorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TimeRangeEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TimeRangeEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	/**
	 * Converts seconds to ms, truncating (1.5 gives 1500). The new limit applies from the next
	 * clampShift call.
	 */
	public void setLimit(double limitSeconds) {
		this.limitMillis = (long)(1000.0 * limitSeconds);
	}

	public void setOnRangeChangedListener(OnRangeChangedListener rangeChangedListener) {
		this.rangeListener = rangeChangedListener;
	}

	public void setTimeRange(TimeRange timeRange) {
		// Rounding the edited range to whole seconds leaves slackMillis holding the rounding
		// difference, so the budget counts from the caller's exact range. For example, 10,400 ms
		// rounds to 10,000 and slack starts at 400.
		editRange = new EditTimeRange(timeRange);
		slackMillis = timeRange.getDuration() - editRange.getDuration();
		// The initial window starts at the range start and spans twice its duration, but at least
		// 30 s. A 10 s range therefore shows 30 s, and a 60 s range shows 120 s.
		long duration = editRange.getDuration() * 2;
		duration = duration < 30000L ? 30000L : duration;
		visibleRange = new EditTimeRange(editRange.getSince(), editRange.getSince() + duration);
		timeScale.range = visibleRange;
		// The zoom-out bounds span 43,200,000 ms (12 hours) on either side of
		// timeRange.getCenter().
		bounds = new TimeRange(timeRange.getCenter() - 43200000L, timeRange.getCenter() + 43200000L);
		// Before the first layout these flags are only recorded; drawing waits for onSizeChanged
		// to supply LAYOUT.
		applyChanges(ChangeFlags.TIME_RANGE | ChangeFlags.EDIT_RANGE);
	}

	public void setTimeZone(DateTimeZone timeZone) {
		this.timeZone = timeZone;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldW, int oldH) {
		super.onSizeChanged(width, height, oldW, oldH);
		int leftWidth = attributes.leftHandleDrawable.getIntrinsicWidth();
		int rightWidth = attributes.rightHandleDrawable.getIntrinsicWidth();
		// The track starts at the top padding, and the tick band follows after ticksMargin. The
		// handles get the full view height.
		int start = getPaddingLeft(), end = width - getPaddingRight();
		int top = getPaddingTop();
		int bottom = top + attributes.trackHeight;

		trackDrawable.setBounds(start, top, end, bottom);
		top = bottom + attributes.ticksMargin;
		bottom = top + attributes.ticksHeight;
		tickMarks.setBounds(new Rect(start, top, end, bottom));
		handlerDrawer.updateBounds(new Rect(start, 0, end, height));

		// The time scale is inset on each side by the handle's intrinsic width plus earPadding, so
		// mapped times avoid the handle areas.
		float lPx = (float) (getPaddingLeft() + leftWidth + attributes.earPadding);
		float rPx = (float) (width - getPaddingRight() - rightWidth - attributes.earPadding);
		timeScale.setPixels(lPx, rPx);
		applyChanges(ChangeFlags.LAYOUT);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getBackground() != null) {
			getBackground().draw(canvas);
		}

		// Drawing order matters: track first, then ticks, then the handles on top.
		trackDrawable.draw(canvas);
		tickMarks.draw(canvas);
		handlerDrawer.drawHandles(canvas);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The minimum width fits both handles with their ear padding, and the minimum height
		// stacks the track, margin and tick band exactly as onSizeChanged lays them out.
		// resolveSizeAndState then applies the parent's constraints.
		int desiredWidth = getPaddingLeft() + getPaddingRight() + attributes.earPadding * 2
				+ attributes.leftHandleDrawable.getIntrinsicWidth()
				+ attributes.rightHandleDrawable.getIntrinsicWidth();
		int desiredHeight = getPaddingTop() + getPaddingBottom()
				+ attributes.ticksHeight + attributes.trackHeight + attributes.ticksMargin;
		setMeasuredDimension(resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
				resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Uses non-short-circuit | so both detectors and the release check see every event, even
		// when an earlier one consumed it.
		return (scaleDetector.onTouchEvent(event) | gestureDetector.onTouchEvent(event))
				|  gestureListener.handleRelease(event);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// Before setTimeRange has run there is no range to save, so only the superclass state is
		// returned.
		if (editRange == null) {
			return superState;
		}
		SavedState savedState = new SavedState(superState);
		savedState.editRange = editRange;
		savedState.visibleRange = visibleRange;
		savedState.bounds = bounds;
		savedState.limitMillis = limitMillis;
		savedState.slackMillis = slackMillis;
		return savedState;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		editRange = savedState.editRange;
		visibleRange = savedState.visibleRange;
		// timeScale must be pointed at the restored window object, or it would keep mapping
		// against the old one.
		timeScale.range = visibleRange;
		bounds = savedState.bounds;
		limitMillis = savedState.limitMillis;
		slackMillis = savedState.slackMillis;
		// If layout is not known yet, these flags are only recorded until onSizeChanged supplies
		// LAYOUT.
		applyChanges(ChangeFlags.TIME_RANGE | ChangeFlags.EDIT_RANGE);
	}

	public static class SavedState extends BaseSavedState {
		EditTimeRange editRange, visibleRange;
		TimeRange bounds;
		public long limitMillis;
		public long slackMillis;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			// The fields are read in exactly the order writeToParcel writes them.
			editRange = new EditTimeRange(in);
			visibleRange = new EditTimeRange(in);
			bounds = new TimeRange(in);
			limitMillis = in.readLong();
			slackMillis = in.readLong();

		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			editRange.writeToParcel(out);
			visibleRange.writeToParcel(out);
			bounds.writeToParcel(out);
			out.writeLong(limitMillis);
			out.writeLong(slackMillis);
		}

		public static final Creator<SavedState> CREATOR
				= new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	private class ScrollRepeater implements Runnable {
		boolean running;
		long pendingShift;

		/**
		 * Ignored while already running, so the shift from the first start call stays in effect
		 * until stop.
		 */
		void start(long shift) {
			if (!running) {
				pendingShift = shift;
				postDelayed(this, 100);
				running = true;
			}
		}

		@Override
		public void run() {
			// Each tick moves the handle and window by the stored shift, then reschedules itself
			// after another 100 ms unless stop has cleared running.
			moveHandlesBy(pendingShift);
			if (running) {
				postDelayed(this, 100);
			}
		}

		void stop() {
			if (running) {
				removeCallbacks(this);
				running = false;
			}
		}
	}

	/**
	 * Applies a repeated shift from ScrollRepeater. It moves the dragged edge and the window by
	 * the same clamped amount, keeping the edge at the window's edge; once the budget is spent,
	 * the clamp is 0 and nothing moves.
	 */
	private void moveHandlesBy(long millis) {
		if (hitResult == EditorHandlerDrawer.HitResult.LEFT) {
			final long clamp = clampShift(millis);
			if (clamp != 0) {
				editRange.moveSince(-clamp);
				visibleRange.move(-clamp);
				applyChanges(ChangeFlags.TIME_RANGE | ChangeFlags.EDIT_RANGE);

				notifyRangeChanged();
			}
		}

		if (hitResult == EditorHandlerDrawer.HitResult.RIGHT) {
			// For the right edge, the sign is flipped into and out of clampShift, so widening to
			// the right is also a positive request against the budget.
			final long clamp = -clampShift(-millis);
			if (clamp != 0) {
				editRange.moveTill(-clamp);
				visibleRange.move(-clamp);
				applyChanges(ChangeFlags.TIME_RANGE | ChangeFlags.EDIT_RANGE);

				notifyRangeChanged();
			}
		}
	}

	/**
	 * Grants a shift against the widening budget limitMillis + slackMillis. A shift within the
	 * budget, including any negative (narrowing) one, passes and is deducted from slack; a larger
	 * shift is cut to the budget, leaving it at zero; with no budget it becomes 0. Example: limit
	 * 60,000 and slack -55,000 leave a budget of 5,000, so a request for 8,000 returns 5,000 and
	 * sets slack to -60,000.
	 */
	private long clampShift(long millis) {
		final long limit = limitMillis + slackMillis;
		if (millis <= limit) {
			slackMillis -= millis;
		} else {
			if (limit == 0) {
				millis = 0;
			} else {
				slackMillis = -limitMillis;
				millis = limit;
			}
		}
		// Reports the budget as it stood before this shift.
		notifyTick((int) limit);
		return millis;
	}

	/**
	 * Accumulates which inputs have arrived. State only ever gains bits, and EDIT_RANGE is tracked
	 * but not needed for completeness.
	 */
	private class ChangeFlags {
		private int state;

		boolean hasFlags(int flags, int mask) {
			// Records the flags first, then returns true only when state is complete and the
			// incoming flags intersect the mask.
			return addFlags(flags) && matchesMask(flags, mask);
		}

		private boolean matchesMask(int flags, int mask) {
			return (flags & mask) != 0;
		}

		boolean isComplete() {
			return state == ChangeFlags.ALL_PARTS;
		}

		boolean addFlags(int flags) {
			state |= flags & ChangeFlags.ALL_PARTS;
			return state == ChangeFlags.ALL_PARTS;
		}

		private final static int TIME_RANGE = 0x01;
		private final static int EDIT_RANGE = 0x02;
		private final static int LAYOUT = 0x04;
		// Drawing starts once both the visible range and the layout are known
		private final static int ALL_PARTS = TIME_RANGE | LAYOUT;
	}

	private void applyChanges(int flags) {
		boolean invalidated = false;
		// Ticks depend only on the window and the pixel span, so edit-only changes skip relaying
		// them out.
		if (changeFlags.hasFlags(flags, ChangeFlags.LAYOUT | ChangeFlags.TIME_RANGE)) {
			applyTickerChanges();
			invalidated = true;
		}
		// Handle positions depend on all three inputs.
		if (changeFlags.hasFlags(flags, ChangeFlags.TIME_RANGE | ChangeFlags.EDIT_RANGE | ChangeFlags.LAYOUT)) {
			applyHandlerChanges();
			invalidated = true;
		}
		if (invalidated) {
			postInvalidate();
		}
	}

	private void applyHandlerChanges() {
		handlerDrawer.updatePositions(timeScale, editRange);
	}

	public void onFling2(float velocityX) {

	}

	public void onScaleEnd2() {

	}

	private void applyTickerChanges() {
		ticker.configure(timeScale, timeZone);
		tickMarks.drawTicks(ticker, timeScale);
	}

	private void notifyRangeChanged() {
		WhatChanged changedRange = WhatChanged.values()[hitResult.ordinal()];
		if (rangeListener != null && changedRange != WhatChanged.NONE) {
			rangeListener.onRangeChanged(editRange, changedRange);
		}
	}

	private void notifyDragging(boolean dragging) {
		if (rangeListener != null) {
			WhatChanged draggingWhat = WhatChanged.values()[hitResult.ordinal()];
			rangeListener.onDraggingChanged(dragging, draggingWhat);
		}
	}

	private void notifyTick(int tick) {
		if (rangeListener != null) {
			rangeListener.onTickChanged(tick);
		}
	}

	private void init(Context context, AttributeSet attrs) {
		attributes = new TimeRangeEditorAttributes(context, attrs);
		changeFlags = new ChangeFlags();
		timeScale = new TimeScale();

		if (attributes.leftHandleDrawable == null || attributes.rightHandleDrawable == null) {
			throw new IllegalStateException("Ear drawable is not provided.");
		}

		trackDrawable = new PaintDrawable(attributes.trackColor);
		ticker = new TimeTicker();
		tickMarks = new TickMarksDrawer();

		// Registering the view as callback lets the handle drawables request redraws of this view.
		attributes.leftHandleDrawable.setCallback(this);
		attributes.rightHandleDrawable.setCallback(this);
		handlerDrawer = new EditorHandlerDrawer(attributes);

		gestureListener = new GestureListener(this);
		gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scaleDetector = new ScaleGestureDetector(getContext(), gestureListener);
	}

	/**
	 * A mutable TimeRange that edits the inherited mSince and mTill. moveSince and moveTill never
	 * let the edges cross; instead they pin the moved edge to the other one.
	 */
	private static class EditTimeRange extends TimeRange {

		void move(long millis) {
			mSince += millis;
			mTill += millis;
		}

		void moveSince(long millis) {
			mSince += millis;
			if (mSince > mTill) {
				mSince = mTill;
			}
		}

		void moveTill(long millis) {
			mTill += millis;
			if (mTill < mSince) {
				mTill = mSince;
			}
		}

		void roundDuration() {
			// Rounds the duration to the nearest whole second by moving the end and keeping the
			// start. For example, 10,400 ms becomes 10,000 and 10,500 becomes 11,000.
			long secondsDuration = (getDuration() + 500) / 1000;
			secondsDuration *= 1000;
			mTill = mSince + secondsDuration;
		}

		public void setDurationCentered(long duration) {
			// Keeps the centre and replaces the duration. An odd duration loses one ms to integer
			// halving, so 30,001 gives 30,000.
			long hd = duration / 2;
			long center = getCenter();
			mSince = center - hd;
			mTill = center + hd;
		}

		public EditTimeRange(Parcel in) {
			super(in);
		}

		EditTimeRange(TimeRange source) {
			super(source);
			roundDuration();
		}

		private EditTimeRange(long since, long till) {
			super(since, till);
		}
	}

	/**
	 * Applies one whole-second drag step according to the hit result. A miss moves the window by
	 * +shift, the area between handles moves the range by -shift, and a handle moves one edge
	 * through clampShift. A moved edge keeps the range at least 1 s long and drags the window
	 * along when it leaves it.
	 */
	private void moveHandles(long shift) {
		int changed = 0;
		if (hitResult == EditorHandlerDrawer.HitResult.MISS) {
			// visibleRange should follow scrolling
			visibleRange.move(shift);
			changed = ChangeFlags.TIME_RANGE;
		}
		if (hitResult == EditorHandlerDrawer.HitResult.BETWEEN) {
			editRange.move(-shift);
			changed |= ChangeFlags.EDIT_RANGE;
		}
		if (hitResult == EditorHandlerDrawer.HitResult.LEFT) {
			// A positive shift widens from the left. A request that would leave under 1,000 ms is
			// dropped entirely; for example, a 1,500 ms range with shift -1,000 would leave 500.
			if (editRange.getDuration() + shift < 1000L) {
				shift = 0;
			}
			final long clamp = clampShift(shift);
			if (clamp != 0) {
				editRange.moveSince(-clamp);
				changed |= ChangeFlags.EDIT_RANGE;

				// Auto-scroll starts when a widening move pushes the start before the window, and
				// stops when a narrowing move brings it back inside.
				boolean startScroll = editRange.getSince() < visibleRange.getSince() && clamp > 0;
				boolean stopScroll = editRange.getSince() > visibleRange.getSince() && clamp < 0;
				if (editRange.getSince() < visibleRange.getSince()) {
					// The window moves just far enough to put its start at the new edge.
					visibleRange.move(editRange.getSince() - visibleRange.getSince());
					applyChanges(ChangeFlags.TIME_RANGE);
				}
				if (startScroll) {
					scrollRepeater.start(clamp);
				}
				if (stopScroll) {
					scrollRepeater.stop();
				}
			}
		}
		if (hitResult == EditorHandlerDrawer.HitResult.RIGHT) {
			// For the right edge a positive shift narrows, so the 1 s check subtracts it, and
			// clampShift receives -shift.
			if (editRange.getDuration() - shift < 1000L) {
				shift = 0;
			}
			final long clamp = -clampShift(-shift);
			if (clamp != 0) {
				editRange.moveTill(-clamp);
				changed |= ChangeFlags.EDIT_RANGE;

				boolean startScroll = editRange.getTill() > visibleRange.getTill() && clamp < 0;
				boolean stopScroll = editRange.getTill() < visibleRange.getTill() && clamp > 0;
				if (editRange.getTill() > visibleRange.getTill()) {
					visibleRange.move(editRange.getTill() - visibleRange.getTill());
					changed |= ChangeFlags.TIME_RANGE;
				}
				if (startScroll) {
					scrollRepeater.start(clamp);
				}
				if (stopScroll) {
					scrollRepeater.stop();
				}
			}
		}
		if (changed != 0) {
			applyChanges(changed);

			// Listeners hear only about changes to the edited range, not pure scrolling.
			if (changeFlags.matchesMask(changed, ChangeFlags.EDIT_RANGE)) {
				notifyRangeChanged();
			}
		}
	}

	@Override
	public void onScale(float scaleFactor) {
		// Zooms the window about its centre by dividing its duration by scaleFactor, then clamps
		// between 30 s and the bounds' span. For example, 60 s with factor 2 gives 30 s, while
		// factor 4 gives 15 s, which is raised to 30 s.
		long duration = visibleRange.getDuration(), newDuration = (long) (duration * (1.0f / scaleFactor));

		if (newDuration < 30000L) {
			newDuration = 30000L;
		} else {
			if (newDuration > bounds.getDuration()) {
				newDuration = bounds.getDuration();
			}
		}
		if (newDuration != duration) {
			visibleRange.setDurationCentered(newDuration);
		}
		applyChanges(ChangeFlags.TIME_RANGE);
	}

	@Override
	public void onDown(float x, float y) {
		pendingScroll = 0;
		// The hit test decides, for the whole gesture, what later moves act on.
		hitResult = handlerDrawer.hitTest(x, y);
		if (hitResult != EditorHandlerDrawer.HitResult.MISS) {
			notifyDragging(true);
		}
	}

	@Override
	public void onMove(float deltaXPx) {
		// Drags are ignored until both the window and the layout are known, since the scale cannot
		// convert pixels before then.
		if (!changeFlags.isComplete()) {
			return;
		}
		long millis = timeScale.toDeltaMillis(deltaXPx);
		pendingScroll += millis;
		if (Math.abs(pendingScroll) > 1000L) {
			// Moves by whole seconds; the remainder is kept for the next scroll.
			millis = pendingScroll;
			// Java's % keeps the dividend's sign, so a pending -2,300 ms moves -2,000 and keeps
			// -300. Exactly ±1,000 waits, because the test above is strict.
			pendingScroll = millis % 1000L;
			millis -= pendingScroll;

			moveHandles(millis);
		}
	}

	@Override
	public void onTap(float x) {
	}

	@Override
	public void onScrollStart() {
	}

	@Override
	public void onRelease() {
		// Stopping the repeater on release ends any auto-scroll started by a handle drag.
		scrollRepeater.stop();
		if (hitResult != EditorHandlerDrawer.HitResult.MISS) {
			notifyDragging(false);
		}
	}
}
