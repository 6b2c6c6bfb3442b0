/*
 * Turns gesture and scale detector callbacks into timeline callbacks, with one state field making
 * each touch sequence either a drag or a pinch. The first scroll sets MOVE_PROCESS and the start
 * of a pinch sets SCALE_PROCESS. Only handleRelease, which the owner must feed every touch event,
 * resets the state to AWAIT_GESTURE. A pinch, even one that starts mid-drag, therefore blocks
 * scrolling until release, and taps are reported only while no gesture is in progress.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

class GestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public interface GestureCallbacks {
        void onRelease();
        void onScale(float factor);
        void onMove(float shiftX);
        void onDown(float x, float y);
        void onTap(float x);
        void onScrollStart();
    }

    private enum MotionState {
        AWAIT_GESTURE, MOVE_PROCESS, SCALE_PROCESS
    }

    private GestureCallbacks listener;
    private MotionState motionState = MotionState.AWAIT_GESTURE;

    public GestureListener(GestureCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Only the final lift or a cancel ends the sequence; it resets the state and reports
     * onRelease, and any other event returns false.
     */
    boolean handleRelease(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            motionState = MotionState.AWAIT_GESTURE;
            listener.onRelease();
            return true;
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        listener.onDown(e.getX(), e.getY());
        // Returning true makes the down event count as handled, so the view keeps receiving the
        // rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (motionState == MotionState.AWAIT_GESTURE) {
            listener.onTap(e.getX());
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (motionState) {
            case AWAIT_GESTURE:
                listener.onScrollStart();
                motionState = MotionState.MOVE_PROCESS;
                listener.onMove(distanceX);
                return true;
            case MOVE_PROCESS:
                listener.onMove(distanceX);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (motionState == MotionState.SCALE_PROCESS) {
            float factor = detector.getScaleFactor();
            // A factor of exactly 1 means no size change and is not reported.
            if (factor != 1.0) {
                listener.onScale(factor);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        motionState = MotionState.SCALE_PROCESS;
        listener.onScale(detector.getScaleFactor());
        return true;
    }

    /**
     * The state is left at SCALE_PROCESS, so a finger still down after a pinch cannot start a
     * scroll until the release resets it.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // swallow that
    }
}
