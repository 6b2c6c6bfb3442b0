/*
 * Spinner that lists the enabled presets by title and selects the one matching the current preset.
 * setPreset and setPresets each rebuild the adapter through updateItems, which does nothing until
 * both are set. A current preset not found among the enabled entries is shown as an extra
 * temporary first item. getSelected maps a spinner position back to a preset name, accounting for
 * that extra item and skipping disabled presets. State is saved in a Bundle holding the superclass
 * state, the preset and the list.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import io.swagger.dmh.R;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.StyleableIds;
import ru.quadenex.videocomfort.network.Preset;

public class PresetsSpinner extends AppCompatSpinner {

    /**
     * Defaults are used when no attributes are given; readAttributes may replace them from XML.
     */
    int dropDownLayoutRes = R.layout.item_spinner;
    int itemLayoutRes = R.layout.item_spinner_2;

    /**
     * Bundle keys are prefixed with the canonical class name so they cannot clash with the
     * superclass state's keys.
     */
    private static final String PRESET_KEY = PresetsSpinner.class.getCanonicalName() + "PRESET";
    private static final String PRESETS_KEY = PresetsSpinner.class.getCanonicalName() + "PRESETS";
    private static final String SUPER_STATE_KEY = PresetsSpinner.class.getCanonicalName() + "SUPER";

    private List<Preset> presets;
    /**
     * Set by updateItems when position 0 holds the current preset rather than a list entry. It is
     * not saved, because a restore recomputes it.
     */
    private boolean hasTemporaryPreset;
    /**
     * After updateItems finds a preset with the same name, this holds the list's instance rather
     * than the one passed to setPreset.
     */
    private Preset preset;

    private ArrayAdapter<String> adapter;

    public PresetsSpinner(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public PresetsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public PresetsSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Reads index 0 as the drop-down layout and index 1 as the item layout; either keeps its
     * default when missing.
     */
    protected void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.PresetsSpinner, 0, 0);
            dropDownLayoutRes = a.getResourceId(0, dropDownLayoutRes);
            itemLayoutRes = a.getResourceId(1, itemLayoutRes);
            a.recycle();
        }
    }

    public PresetsSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public PresetsSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                          Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, popupTheme);
        readAttributes(context, attrs);
    }

    public PresetsSpinner(Context context, int mode) {
        super(context, mode);
        readAttributes(context, null);
    }

    public Preset getPreset() {
        return preset;
    }

    @Nullable
    public List<Preset> getPresets() {
        return presets;
    }

    /**
     * Returns null when no list is set or nothing is selected. Example: names [X, A, C] with a
     * temporary X at position 0 and a disabled B between A and C. Position 2 becomes 1 after
     * skipping X, A brings it to 0, B is skipped, and C is returned.
     */
    public String getSelected() {
        if (presets != null) {
            int position = getSelectedItemPosition();
            if (position != -1) {
                if (hasTemporaryPreset) {
                    if (position == 0) {
                        return preset.getName();
                    }
                    position--;
                }

                for (Preset p : presets) {
                    if (p.isEnabled()) {
                        if (position == 0) {
                            return p.getName();
                        }

                        position--;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            preset = bundle.getParcelable(PRESET_KEY);
            presets = bundle.getParcelableArrayList(PRESETS_KEY);
            // The adapter is rebuilt before the superclass state is restored, so the restored
            // selection applies to the rebuilt items. If no list was saved, the list is null and
            // updateItems returns early.
            updateItems();
            super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
        bundle.putParcelable(PRESET_KEY, preset);
        // An empty or null list is not written, so a restore reads it back as null.
        if (presets != null && !presets.isEmpty()) {
            bundle.putParcelableArrayList(PRESETS_KEY, new ArrayList<>(presets));
        }
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // setClickable(false) makes the spinner ignore touches, so it cannot be opened by the
        // user.
        return isClickable() && super.onTouchEvent(event);
    }

    public synchronized void setPreset(Preset preset) {
        this.preset = preset;
        updateItems();
    }

    public synchronized void setPresets(List<Preset> presets) {
        this.presets = presets;
        updateItems();
    }

    /**
     * The names contain only enabled presets, and the index counts only those. An enabled name
     * match takes the selection even if an earlier default already set it; otherwise the first
     * enabled default is used. Example: A enabled, B disabled, C enabled default, current B gives
     * names [A, C] with selection 1.
     */
    public synchronized void updateItems() {
        if (this.preset == null || this.presets == null) {
            return;
        }

        List<String> names = new ArrayList<>(this.presets.size());

        int index = 0, selected = -1;
        for (final Preset preset : this.presets) {
            if (preset.getName().equals(this.preset.getName())) {
                this.preset = preset;
                if (preset.isEnabled()) {
                    selected = index;
                }
            }

            if (preset.isEnabled()) {
                names.add(preset.getTitle());
                if (selected == -1 && preset.isDefault()) {
                    selected = index;
                }

                index++;
            }
        }

        // No enabled entry was chosen, but the current preset is enabled. Its title is put first
        // and selected; for example, current X gives [X, A, C] with selection 0. If it is
        // disabled, the selection stays -1.
        if (selected == -1 && this.preset.isEnabled()) {
            index = 0;
            names.add(index, this.preset.getTitle());
            selected = index;
            hasTemporaryPreset = true;
        } else {
            hasTemporaryPreset = false;
        }

        // A new adapter is built on every update, with the item layout for the closed view and the
        // drop-down layout for the list.
        adapter = new ArrayAdapter<>(getContext(), itemLayoutRes, names);
        adapter.setDropDownViewResource(dropDownLayoutRes);
        setAdapter(adapter);
        setSelection(selected);
    }
}
