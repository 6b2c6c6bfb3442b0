/*
 * RecyclerView adapter that shows a fixed list of WizardNode items. Each row holds an image loaded
 * with Ion from the node's image URL, plus the node's text. Tapping a row passes the bound node to
 * the registered ContentClickListener.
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

import io.swagger.dmh.R;

import java.util.List;

import ru.quadenex.videocomfort.network.IonSetup;

class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    /**
     * The list is held by reference, not copied, so changing it without notifying the adapter
     * leaves rows stale.
     */
    final List<WizardNode> items;
    ContentClickListener listener;

    ContentAdapter(List<WizardNode> items) {
        // Stable IDs are enabled, and getItemId uses each item's position as its ID.
        setHasStableIds(true);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder reads this field at click time, so the listener can be set or replaced after rows
     * exist. While it is null, clicks do nothing.
     */
    void setListener(ContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131558692, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    interface ContentClickListener {
        void onContentClick(WizardNode item);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title;
        WizardNode item;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(androidx.media.R.id.text);
        }

        void bind(@NonNull WizardNode item) {
            this.item = item;
            // A new load request starts on every bind, including rebinds of recycled rows. Fade-in
            // is turned off, so rebinding does not animate the image.
            Builders.Any.BF<?> imageRequest = IonSetup.getIon(image.getContext()).load(item.getImageUrl()).withBitmap();
            imageRequest.fadeIn(false);
            imageRequest.intoImageView(image);
            title.setText(item.getText());
        }

        @Override
        public void onClick(@NonNull View view) {
            if (listener != null) {
                listener.onContentClick(item);
            }
        }
    }
}
