/*
 * Shows a list through delegates. getItemViewType picks the first delegate that claims the item
 * and returns that delegate's index as the view type. onCreateViewHolder and onBindViewHolder then
 * look the delegate up by that index. The shown list lives in an AsyncListDiffer, so setItems
 * diffs in the background, and the current list changes only when that diff is applied.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List adapter whose rows are made by {@link AdapterDelegate}s: the first delegate that takes an
 * item shows it. New lists are diffed against the shown one with the given callback.
 */
public class DelegationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AsyncListDiffer<T> differ;
    private final List<AdapterDelegate<List<T>>> delegates;

    @SafeVarargs
    public DelegationAdapter(@NonNull DiffUtil.ItemCallback<T> callback, @NonNull AdapterDelegate<List<T>>... delegates) {
        // The differ sends its updates straight to this adapter, so getItems, getItemCount and
        // binding all read the same current list.
        this.differ = new AsyncListDiffer<>(this, callback);
        this.delegates = Arrays.asList(delegates);
    }

    @NonNull
    public List<T> getItems() {
        return differ.getCurrentList();
    }

    public void setItems(@NonNull List<T> items) {
        differ.submitList(items);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        List<T> items = differ.getCurrentList();
        // Delegates are tried in constructor order, so an item that two delegates accept always
        // goes to the earlier one.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        // An item that no delegate accepts stops the adapter instead of being skipped.
        throw new IllegalStateException("No delegate for the item at " + position + ": " + items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A full bind is passed on as a bind with no payloads, so each delegate handles both kinds
        // in one method.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(differ.getCurrentList(), position, holder, payloads);
    }
}
