/*
 * Shows a switch list for picking cameras. Row 0 is an "all cameras" switch and rows 1 to n show
 * the cameras in the order they were added. Every row is bound through SwitchViewHolder with this
 * adapter as its change listener. The choice is kept as a set of camera uids plus an allChecked
 * flag for the header. User toggles keep the set and the flag in step, while the owner loads
 * cameras and a previous selection and then calls pruneSelection to drop uids with no camera.
 */
package ru.quadenex.videocomfort.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.quadenex.videocomfort.R;

public class CameraFilterAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cameras in display order; list index i is shown at adapter position i + 1.
     */
    final List<CameraType> cameras = new ArrayList<>();
    /**
     * May hold uids with no matching camera, for example after setSelectedUids; pruneSelection
     * removes them.
     */
    final Set<String> selectedUids = new HashSet<>();
    private boolean allChecked;

    public CameraFilterAdapter(@NonNull View.OnClickListener clickListener) {
        super();

        // Stable ids come from getItemId, which hashes camera uids.
        setHasStableIds(true);
    }

    private void selectAllUids() {
        List<String> uids = new ArrayList<>();
        for (CameraType it : cameras) {
            uids.add(it.getUid());
        }
        selectedUids.addAll(uids);
    }

    /**
     * A camera whose uid matches a listed one is not added again, but its uid is still selected,
     * so the camera always ends up selected. Listed cameras with a null uid never count as a
     * match.
     */
    public void addCamera(@NonNull CameraType camera) {
        boolean isAlreadyExist = false;
        for (CameraType it : cameras) {
            String uid = it.getUid();
            if (uid != null && uid.equals(camera.getUid())) {
                isAlreadyExist = true;
                break;
            }
        }

        if (!isAlreadyExist) {
            cameras.add(camera);
        }

        // also add camera.uid to selected camera
        selectedUids.add(camera.getUid());
    }

    @NonNull
    public ArrayList<String> getSelectedUids() {
        return new ArrayList<>(selectedUids);
    }

    public int getSelectedCount() {
        return selectedUids.size();
    }

    /**
     * Collects orphan uids first and removes them after the loop, since removing from the set
     * while iterating it would throw ConcurrentModificationException. Example: selection {a, b, x}
     * with cameras a and b leaves {a, b}.
     */
    public void pruneSelection() {
        List<String> selection = new ArrayList<>();
        boolean found;
        for (String uid : selectedUids) {
            found = false;
            for (CameraType camera : cameras) {
                if (uid.equals(camera.getUid())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                selection.add(uid);
            }
        }
        if (!selection.isEmpty()) selectedUids.removeAll(selection);
        notifyDataSetChanged();
    }

    /**
     * Maps adapter positions to cameras with the header offset: position 0 and any position past
     * the last camera give null, and position 1 gives cameras[0].
     */
    @Nullable
    public CameraType getItem(int position) {
        if (position > 0 && position <= cameras.size()) {
            return cameras.get(position - 1);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return cameras.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The header gets -1 and a camera with a null uid gets 0; other ids are the hash of the
        // uid string.
        CameraType camera = getItem(position);
        if (camera == null) return -1;
        return camera.getUid() != null ? camera.getUid().intern().hashCode() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row is bound with null in place of a uid and camera rows with their uid;
        // onCheckedChanged tells them apart by the button tag.
        switch (getItemViewType(position)) {
            case 0: {
                ((SwitchViewHolder) holder).bind(
                        allChecked,
                        null,
                        R.string.events_all_cameras);
                break;
            }
            case 1: {
                CameraType camera = getItem(position);
                if (camera != null) {
                    ((SwitchViewHolder) holder).bind(
                            selectedUids.contains(camera.getUid()),
                            camera.getUid(),
                            camera.getName());
                }
                break;
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        // A non-String tag is treated as the header switch: checking it selects every listed uid,
        // and unchecking clears the whole selection.
        if (!(tag instanceof String)) {
            if (isChecked) {
                selectAllUids();
            } else {
                selectedUids.clear();
            }
            allChecked = isChecked;
        } else if (isChecked) {
            selectedUids.add((String) tag);
            // Counts only: with three cameras, selecting the third uid makes the size 3 and turns
            // the header on.
            if (selectedUids.size() == cameras.size()) allChecked = true;
        } else {
            // Unchecking any single camera turns the header switch off.
            allChecked = false;
            selectedUids.remove(tag);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 1: {
                return new SwitchViewHolder(parent, this);
            }
            default:
                // getItemViewType only returns 0 or 1, so this adapter's own positions never reach
                // this branch.
                return null;
        }
    }

    public void setSelectedUids(@Nullable List<String> selectedUids) {
        this.selectedUids.clear();
        if (selectedUids != null) this.selectedUids.addAll(selectedUids);
        notifyDataSetChanged();
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public boolean isSelected(@NonNull String uid) {
        return selectedUids.contains(uid);
    }

    /**
     * Passing false only clears the flag and leaves selectedUids as it is; neither branch notifies
     * the view.
     */
    public void setAllChecked(boolean checked) {
        allChecked = checked;
        if (checked) {
            selectAllUids();
        }
    }

    /**
     * Replaces the list without pruning the selection or notifying; pruneSelection does both
     * afterwards.
     */
    public void setCameras(@NonNull List<CameraType> cameras) {
        this.cameras.clear();
        this.cameras.addAll(cameras);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }
}
