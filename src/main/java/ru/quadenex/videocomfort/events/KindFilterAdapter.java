/*
 * Backs a switch list of event kinds, one row per EstoreKindType, and keeps the user's choice as a
 * set of kind codes. Rows are bound with their kind code, and onCheckedChanged adds or removes the
 * Integer found in the button's tag. When a new kind list is swapped in, kinds not seen before can
 * be selected automatically. The owner reads the result with getSelectedKinds.
 */
package ru.quadenex.videocomfort.events;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.EstoreKindType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KindFilterAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {
    final Set<Integer> selectedKinds = new HashSet<>();
    @NonNull
    List<EstoreKindType> kinds = new ArrayList<>();

    public KindFilterAdapter() {
        super();

        // Row ids are the kind codes returned by getItemId.
        setHasStableIds(true);
    }

    public boolean isNotAllSelected() {
        // Compares counts only, not contents.
        return selectedKinds.size() != kinds.size();
    }

    @NonNull
    public ArrayList<Integer> getSelectedKinds() {
        return new ArrayList<>(selectedKinds);
    }

    public void pruneSelection() {
        // Collects codes missing from the list before removing them, so the set is not changed
        // during iteration; unlike selectAll, this does not notify the view.
        List<Integer> selection = new ArrayList<>();
        boolean found;
        for (Integer kind : selectedKinds) {
            found = false;
            for (EstoreKindType it : kinds) {
                if (kind.equals(it.getKind())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                selection.add(kind);
            }
        }
        if (!selection.isEmpty()) selectedKinds.removeAll(selection);
    }

    public void selectAll() {
        selectedKinds.clear();
        for (EstoreKindType kind : kinds) {
            selectedKinds.add(kind.getKind());
        }
        notifyDataSetChanged();
    }

    @NonNull
    public EstoreKindType getItem(int position) {
        return kinds.get(position);
    }

    @Override
    public int getItemCount() {
        return kinds.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getKind();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EstoreKindType kind = getItem(position);
        ((SwitchViewHolder) holder).bind(
                selectedKinds.contains(kind.getKind()),
                kind.getKind(),
                kind.getName());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        // Buttons without an Integer tag change no selection, but the list is still refreshed.
        if (tag instanceof Integer) {
            if (isChecked) {
                selectedKinds.add((Integer) tag);
            } else {
                selectedKinds.remove(tag);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchViewHolder(parent, this);
    }

    public void setSelectedKinds(@Nullable ArrayList<Integer> selectedKinds) {
        this.selectedKinds.clear();
        if (selectedKinds != null) this.selectedKinds.addAll(selectedKinds);
        notifyDataSetChanged();
    }

    public void setKindList(@NonNull List<EstoreKindType> kinds, boolean ignoreRemoved) {
        // With ignoreRemoved, kinds new to this list are added to the selection and kinds already
        // listed keep their state. Example: old list 1 and 2 with selection {1}, new list 1, 2 and
        // 3, gives {1, 3}. Without it the selection stays unchanged, including kinds no longer
        // listed.
        if (ignoreRemoved) {
            niceloop:
            for (EstoreKindType kind : kinds) {
                for (EstoreKindType it : this.kinds) {
                    Integer itKind = it.getKind();
                    if (itKind != null && itKind.equals(kind.getKind())) {
                        continue niceloop;
                    }
                }
                selectedKinds.add(kind.getKind());
            }
        }
        // The given list is kept by reference, not copied.
        this.kinds = kinds;
        notifyDataSetChanged();
    }
}
