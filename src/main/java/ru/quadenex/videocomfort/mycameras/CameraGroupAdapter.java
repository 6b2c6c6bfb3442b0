/*
 * Shows a list of cameras with check marks, plus one extra row after them whose text is the
 * selected uid. Positions below the item count are camera rows (view type 1), and the position
 * equal to the item count is that trailing row (view type 2). Clicking a camera row reports its
 * uid through the listener given to the constructor.
 */
package ru.quadenex.videocomfort.mycameras;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;
import io.swagger.server.network.models.CamerasJsonCameraGroupType;

import java.util.List;

public class CameraGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String selectedUid;
    private List<CamerasGroupViewModel.CameraItem> items;

    final CameraClickListener listener;


    public CameraGroupAdapter(@NonNull CameraClickListener listener) {
        this.listener = listener;
        // Stable ids come from getItemId, which hashes the camera uid and gives -1 for the
        // trailing row.
        setHasStableIds(true);
    }

    public void setSelectedUid(@NonNull String selectedUid) {
        this.selectedUid = selectedUid;
        // Only the trailing row shows selectedUid, and it sits at position items.size(), so only
        // that row is refreshed.
        if (items != null) notifyItemChanged(items.size());
    }

    @Nullable
    public CamerasGroupViewModel.CameraItem getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // One more than the camera count, for the trailing row: three cameras give positions 0 to
        // 2 for cameras and 3 for the trailing row. With no list set nothing is shown, not even
        // that row.
        return items != null ? items.size() + 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        CamerasGroupViewModel.CameraItem item = getItem(position);
        return item != null ? item.getCamera().getUid().hashCode() : -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItem and getItemCount, since any position at or past items.size()
        // counts as the trailing row.
        return items != null && position < items.size() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ((CameraViewHolder) holder).bind(getItem(position));
        } else {
            ((HeaderViewHolder) holder).bindTitle(selectedUid);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The view type picks the holder, so the casts in onBindViewHolder hold only while these
        // two branches and getItemViewType agree.
        if (viewType == 1) {
            return new CameraViewHolder(inflater.inflate(2131558442, parent, false), listener);
        } else {
            return new HeaderViewHolder(inflater.inflate(2131558443, parent, false));
        }
    }

    public void setItems(@Nullable List<CamerasGroupViewModel.CameraItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public interface CameraClickListener {
        void onCameraClick(@NonNull String cameraUid);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }

        public void bindTitle(@NonNull String title) {
            titleView.setText(title);
        }
    }

    private static class CameraViewHolder extends RecyclerView.ViewHolder {

        final TextView nameView;
        final TextView groupView;
        final Checkable checkedView;
        final CameraClickListener listener;


        public CameraViewHolder(@NonNull View itemView, @NonNull CameraClickListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(2131361970);
            checkedView = itemView.findViewById(androidx.appcompat.R.id.checked);
            groupView = itemView.findViewById(2131362339);
        }

        public void bind(CamerasGroupViewModel.CameraItem cameraItem) {
            if (cameraItem != null) {
                CameraType camera = cameraItem.getCamera();

                // The listener is set on every bind so that a recycled row reports the camera it
                // now shows, not an earlier one.
                itemView.setOnClickListener(v -> listener.onCameraClick(camera.getUid()));

                nameView.setText(camera.getName());
                checkedView.setChecked(cameraItem.isChecked());
                CamerasJsonCameraGroupType group = CameraTypeKt.getCameraGroup(camera);
                // A missing group, or one with an empty name, hides the group line instead of
                // showing blank text.
                String groupName = group != null && !TextUtils.isEmpty(group.getName()) ? group.getName() : null;
                groupView.setText(groupName);
                groupView.setVisibility(groupName != null ? View.VISIBLE : View.GONE);
            }
        }
    }
}
