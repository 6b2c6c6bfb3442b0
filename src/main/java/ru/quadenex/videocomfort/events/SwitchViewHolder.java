/*
 * RecyclerView holder for a filter row whose whole item view is a SwitchCompat inflated from
 * item_filter_switch. Binding stores any value in the switch tag, sets the label and checked
 * state, and reattaches one shared listener, which can read the tag to tell rows apart.
 */
package ru.quadenex.videocomfort.events;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.quadenex.videocomfort.R;

public class SwitchViewHolder extends RecyclerView.ViewHolder {

    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private final SwitchCompat switchView;


    SwitchViewHolder(@NonNull ViewGroup parent,
                     @NonNull CompoundButton.OnCheckedChangeListener checkedListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_switch, parent, false));
        this.checkedListener = checkedListener;
        // The cast requires the layout's root view to be a SwitchCompat.
        switchView = (SwitchCompat) itemView;
    }


    public void bind(boolean checked, @Nullable Object value, @StringRes int labelId) {
        // Resolves the string resource and delegates to the String overload.
        bind(checked, value, itemView.getContext().getString(labelId));
    }


    public void bind(boolean checked, @Nullable Object value, @Nullable String label) {
        switchView.setTag(value);
        switchView.setText(label);
        // The listener is detached before setChecked, so binding a recycled row doesn't fire the
        // shared listener as if the user had toggled it; it is attached again afterwards.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(checkedListener);
    }
}
