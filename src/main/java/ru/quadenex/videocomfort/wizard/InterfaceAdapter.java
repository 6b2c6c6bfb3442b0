/*
 * Binds a list of wizard nodes to rows inflated from a layout; each row shows the node's image,
 * loaded from its URL, and its text. setItems swaps the whole list and rebinds every row.
 */
package ru.quadenex.videocomfort.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.ion.builder.Builders;

import java.util.Collections;
import java.util.List;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.network.IonSetup;

/**
 * The network interfaces of one model range (image and name), listed inside the range's item.
 */
class InterfaceAdapter extends RecyclerView.Adapter<InterfaceAdapter.ViewHolder> {
    /**
     * Empty until setItems is called, so the list shows no rows.
     */
    private List<WizardNode> items = Collections.emptyList();

    void setItems(@NonNull List<WizardNode> items) {
        // The given list is kept as it is, not copied; later changes to it show only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wizard_interface_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WizardNode item = items.get(position);
        Builders.Any.BF<?> imageRequest = IonSetup.getIon(holder.image.getContext()).load(item.getImageUrl()).withBitmap();
        // Fade-in is turned off before the bitmap is loaded into the recycled row's image view.
        imageRequest.fadeIn(false);
        imageRequest.intoImageView(holder.image);
        holder.text.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
