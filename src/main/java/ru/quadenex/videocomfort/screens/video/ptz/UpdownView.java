/*
 * Compound control with up and down buttons beside a progress bar that holds a step value from 0
 * to the bar's max. Both buttons share onTouch: a release within 500 ms of the press, or each move
 * event once a press has lasted over 500 ms, steps the value by one and reports it to the
 * OnUpdownListener. Layout attributes can set the initial max and progress and turn on
 * emitAtLimit, which keeps notifying the listener when a step would pass a limit. Child state is
 * saved into the view's own SavedState instead of the shared container.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.StyleableIds;

/**
 * Элемент управления direction-ptz.
 */
public class UpdownView extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Состояние элемента.
     */
    static class SavedState extends BaseSavedState {

        /**
         * States of this view's children keyed by their ids, kept inside this view's state so
         * several UpdownView instances, whose children share ids, do not overwrite each other.
         */
        SparseArray childStates;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Superclass data is written before the array, the order the private constructor reads
         * them back.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(childStates);
        }

        /**
         * Loader-aware creator so the class loader reaches readSparseArray; the plain form passes
         * null.
         */
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR =
                new Parcelable.ClassLoaderCreator<SavedState>() {

                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return createFromParcel(in, null);
                    }

                    @Override
                    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                        return new SavedState(in, loader);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        private SavedState(Parcel in, ClassLoader loader) {
            super(in);
            childStates = in.readSparseArray(loader);
        }
    }

    private ProgressBar progressBar;

    private Button upButton;

    private Button downButton;

    private OnUpdownListener listener;

    /**
     * When set, a step that would pass 0 or max still notifies the listener, with value 0.
     */
    private boolean emitAtLimit;

    public UpdownView(Context context) {
        super(context);
        init(context, null);
    }

    public UpdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UpdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view, then reads attribute indexes 0, 1 and 2 as max, progress
     * and emitAtLimit; -1 marks an absent integer and leaves the bar's own default.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = ViewGroup.inflate(context, R.layout.direction_ptz_direction_ptz, this);
        progressBar = view.findViewById(R.id.pb_direction_ptz);
        upButton = view.findViewById(R.id.btn_up);
        downButton = view.findViewById(R.id.btn_down);
        upButton.setOnTouchListener(this);
        downButton.setOnTouchListener(this);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.UpdownView);
            try {
                int max = ta.getInt(0, -1);
                if (max != -1) {
                    progressBar.setMax(max);
                }
                int progress = ta.getInt(1, -1);
                if (progress != -1) {
                    progressBar.setProgress(progress);
                }
                emitAtLimit = ta.getBoolean(2, false);
                if (emitAtLimit) {
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.direction_ptz_direction_ptz_ptz_progress));
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading throws.
                ta.recycle();
            }
        }
    }

    /**
     * Only this view's own entry is read from the container; children are restored from SavedState
     * in onRestoreInstanceState.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Only this view is frozen into the shared container; the children's states travel inside
     * SavedState.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    int getMax() {
        return progressBar.getMax();
    }

    int getValue() {
        return progressBar.getProgress();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(ss.childStates);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.childStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(ss.childStates);
        }
        return ss;
    }

    /**
     * Example: released after 300 ms, one step; held 700 ms, each move event after 500 ms steps
     * and the release does not. A release at exactly 500 ms matches neither test and emits
     * nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        long travelTime = event.getEventTime() - event.getDownTime();
        boolean hitDown = action == MotionEvent.ACTION_DOWN;
        // Any view other than btn_up counts as the down button.
        boolean hitUp = view.getId() == R.id.btn_up;
        boolean longPress = travelTime > 500;
        boolean shouldEmit = action == MotionEvent.ACTION_UP && travelTime < 500
                || action == MotionEvent.ACTION_MOVE && longPress;
        // Pressed while down or moving; any other action clears it.
        view.setPressed(hitDown || action == MotionEvent.ACTION_MOVE);
        if (shouldEmit) {
            boolean success;
            int value = progressBar.getProgress();
            if (hitUp) {
                // Example with max 10: progress 10 gives 11, which fails, so the bar stays at 10;
                // progress 3 gives 4 and is applied.
                success = ++value <= progressBar.getMax();
            } else {
                success = --value >= 0;
            }
            if (success) {
                progressBar.setProgress(value);
                if (listener != null) {
                    listener.onValueChanged(this, value, hitUp);
                }
            } else if (emitAtLimit) {
                if (listener != null) {
                    listener.onValueChanged(this, 0, hitUp);
                }
            }
            return true;
        }
        // Returning false for other events leaves them to the button's own touch handling.
        return false;
    }

    public void setListener(OnUpdownListener listener) {
        this.listener = listener;
    }

    void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setUpdownEnabled(boolean enabled) {
        ViewUtils.setEnabledRecursive(enabled, new View[]{progressBar, upButton, downButton});
    }

    /**
     * Sets progress without notifying the listener.
     */
    void setValue(int value) {
        progressBar.setProgress(value);
    }

    /**
     * Слушатель события нажатия кнопки.
     */
    public interface OnUpdownListener {

        /**
         * Обработчик события нажатия кнопки.
         *
         * @param view   UpdownView, в которой была нажата кнопка
         * @param value  Новое значение
         * @param isUp   Была нажата кнопка Up?
         */
        void onValueChanged(View view, int value, boolean isUp);
    }
}
