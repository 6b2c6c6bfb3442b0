/*
 * RecyclerView adapter listing model ranges to pick from, using two row kinds. Ranges flagged
 * rtsp_camera get a title-only row; the others get a row with title, box image, camera model list
 * and a nested list of network interfaces. getItemViewType chooses the kind, onCreateViewHolder
 * inflates the matching layout and holder, and bind fills it from the ModelRange. A tap on any row
 * calls the listener with the range bound to that row.
 */
package ru.quadenex.videocomfort.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quadenex.videocomfort.network.IonSetup;

public class ModelRangeAdapter extends RecyclerView.Adapter<ModelRangeAdapter.ItemViewHolder> {
    final List<ApiDescription.ModelRange> models;
    /**
     * May be null, in which case rows created while it is null ignore taps.
     */
    OnModelClickListener listener;

    public ModelRangeAdapter(List<ApiDescription.ModelRange> models) {
        setHasStableIds(true);
        this.models = models;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public ApiDescription.ModelRange getItem(int position) {
        return models.get(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 selects the RTSP row and 0 the full model row; onCreateViewHolder handles exactly
        // these two values.
        return getItem(position).isRtspCamera()
                ? 1
                : 0;
    }

    /**
     * Holders receive the listener when they are created, so call this before rows are created.
     * Rows that already exist keep the listener they were given.
     */
    public void setListener(OnModelClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
        case 1:
            return new RtspViewHolder(listener, inflater.inflate(2131558690, parent, false));
        case 0:
            return new ModelViewHolder(listener, inflater.inflate(2131558688, parent, false));
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        throw new RuntimeException(String.format("Invalid view type: %s", viewType));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnModelClickListener {
        void onModelClick(@NonNull ApiDescription.ModelRange model);
    }

    private static class ModelViewHolder extends ItemViewHolder {
        /**
         * Each holder owns one interface adapter, which is refilled and reattached on every bind.
         */
        final InterfaceAdapter interfaceAdapter = new InterfaceAdapter();
        final ImageView image;
        final TextView cameraModels;
        final RecyclerView interfaces;

        public ModelViewHolder(@Nullable OnModelClickListener listener, @NonNull View itemView) {
            super(listener, itemView);
            itemView.setOnClickListener(this);
            image = (ImageView) itemView.findViewById(io.swagger.dmh.R.id.image);
            cameraModels = (TextView) itemView.findViewById(2131362473);
            interfaces = (RecyclerView) itemView.findViewById(2131362529);
            // Item animations are turned off for the nested list, whose contents are replaced on
            // each bind.
            interfaces.setItemAnimator(null);
            interfaces.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        @Override
        public void bind(@NonNull ApiDescription.ModelRange model) {
            super.bind(model);
            com.koushikdutta.ion.builder.Builders.Any.BF<?> imageRequest = IonSetup.getIon(image.getContext())
                    .load(model.getImageUrl()).withBitmap();
            imageRequest.fadeIn(false);
            imageRequest.intoImageView(image);
            // Null when the range lists no camera models, which leaves the text view empty.
            cameraModels.setText(model.getCameraModels());
            // Shows only interface names that resolve against the description's top-level array;
            // see ModelRange.getInterfaces.
            interfaceAdapter.setItems(model.getInterfaces());
            interfaces.setAdapter(interfaceAdapter);
        }
    }

    /**
     * RTSP rows carry only the title and the click handling from ItemViewHolder.
     */
    private static class RtspViewHolder extends ItemViewHolder {
        public RtspViewHolder(@Nullable OnModelClickListener listener, @NonNull View itemView) {
            super(listener, itemView);
        }
    }

    /**
     * Base holder that stores the bound range and forwards row taps with it to the listener fixed
     * at construction.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        final OnModelClickListener listener;
        final TextView title;
        ApiDescription.ModelRange model;

        public ItemViewHolder(@Nullable OnModelClickListener listener, @NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
            title = (TextView) itemView.findViewById(R.id.title);
        }

        public void bind(@NonNull ApiDescription.ModelRange model) {
            this.model = model;
            title.setText(model.getTitle());
        }

        @Override
        public void onClick(@NonNull View view) {
            if (listener != null) {
                listener.onModelClick(model);
            }
        }
    }
}
