/*
 * Clicks go through performClick to toggle and then to setChecked, the one place the flag changes.
 * It refreshes the drawable state, which calls back onCreateDrawableState to add state_checked,
 * and then tells the listener.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that flips between checked and unchecked on each click; the checked state is a
 * drawable state, so a selector can show it.
 */
public class ToggleImageButton extends AppCompatImageButton implements Checkable {

    public interface ToggleCheckedListener {
        void onToggleChanged(ToggleImageButton button, boolean checked);
    }

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;
    private ToggleCheckedListener listener;

    public ToggleImageButton(Context context) {
        super(context);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(ToggleCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means an ordinary click listener already sees the new
        // checked state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so the listener hears only real changes, including
        // ones made in code.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (listener != null) {
                listener.onToggleChanged(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, and mergeDrawableStates writes into that
        // spare slot when the flag is set.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
