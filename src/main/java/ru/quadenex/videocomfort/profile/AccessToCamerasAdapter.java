/*
 * Backs a RecyclerView list where cameras are picked one by one or by whole groups from a tree
 * given through setCameraGroups. buildItems appends camera rows and inserts header rows only for
 * the part of each camera's group path that differs from the row before, so repeated calls extend
 * the list without repeating headers. Every row reads its checked state from two selection sets
 * shared by the whole adapter. The toggle methods rewrite those sets through private helpers that
 * promote a fully chosen group upward or split a chosen ancestor downward, then call
 * notifyDataSetChanged so holders rebind.
 */
package ru.quadenex.videocomfort.profile;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;

import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;
import io.swagger.server.network.models.CamerasJsonCameraGroupType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.quadenex.videocomfort.utility.NullableUnboxKt;

import unnamed.CameraGroupUtils;

/**
 * A flat list of group headers and cameras with checkboxes. A group counts as selected when its id
 * or any ancestor's id is in selectedGroupIds. A camera counts as selected when its uid is in
 * selectedCameraUids or its group counts as selected. Selecting a group drops its descendants
 * from the sets, so a whole-group choice is stored by the group id alone.
 */
public class AccessToCamerasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order, holding GroupItem and CameraItem objects; buildItems appends to it
     * and clearItems empties it.
     */
    final ArrayList<Item> items = new ArrayList<>();
    // child group id -> parent group
    final SparseArray<CameraGroupType> parentGroups = new SparseArray<>();
    /**
     * Cameras chosen one by one. A uid missing from this set can still count as selected when its
     * group or an ancestor group is stored.
     */
    @NonNull
    Set<String> selectedCameraUids = new HashSet<>();
    /**
     * Groups chosen as a whole; a stored id also covers every group below it, found by walking
     * parentGroups upward.
     */
    @NonNull
    Set<Integer> selectedGroupIds = new HashSet<>();
    /**
     * Lowercased by setFilterText and matched as a substring of lowercased group names in
     * buildItems; only header rows are filtered, never camera rows.
     */
    @Nullable String filterText;
    /**
     * Root level of the group tree; every id lookup goes through CameraGroupUtils.findGroupById on
     * this list.
     */
    ArrayList<CameraGroupType> cameraGroups;
    /**
     * Adds one row after all items; that position has no Item, so it gets view type 2 and a holder
     * that is never bound.
     */
    boolean hasExtraItem;

    public int getSize() {
        return items.size();
    }

    @Nullable
    public Item getItem(int position) {
        // Positions at or past the end, including the extra row, yield null; a negative position
        // is not checked and makes ArrayList.get throw.
        if (position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * Group id of the last row, header or camera, or null when the list is empty or ends with an
     * ungrouped camera; buildItems starts from it so an appended batch only adds headers that
     * differ.
     */
    public Integer getLastItemGroupId() {
        int lastIndex = items.size() - 1;
        if (lastIndex >= 0) {
            Item lastItem = items.get(lastIndex);
            if (lastItem instanceof CameraItem) {
                return ((CameraItem) lastItem).getGroupId();
            } else if (lastItem instanceof GroupItem) {
                return ((GroupItem) lastItem).getGroupId();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasExtraItem ? 1 : 0);
    }

    // 0: camera in a group, 1: group, 2: extra item, 3: camera without a group
    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        if (item instanceof CameraItem) {
            return ((CameraItem) item).getGroupId() != null ? 0 : 3;
        }
        if (item instanceof GroupItem) {
            return 1;
        }
        return 2;
    }

    /**
     * Counts selected rows of both kinds, so headers count too: a selected group's header plus its
     * two camera rows gives 3. The extra row and cameras with no row are not counted.
     */
    public int getSelectedCount() {
        int count = 0;
        Item item;
        for (int i = 0; i < items.size(); i++) {
            item = getItem(i);
            if (item instanceof CameraItem) {
                if (isCameraSelected((CameraItem) item)) {
                    count++;
                }
            } else if (item instanceof GroupItem) {
                if (isGroupItemSelected((GroupItem) item)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Selects every row in items that is not already selected. Headers come before their cameras,
     * so once a group is selected its camera rows already count as selected and are skipped; the
     * selected group also covers its cameras that have no row. Headers whose group is not found or
     * has id 0 stay unselected.
     */
    public void syncSelection() {
        Item item;
        CameraItem cameraItem;
        GroupItem groupItem;
        CameraGroupType groupType;
        for (int i = 0; i < items.size(); i++) {
            item = getItem(i);
            if (item instanceof CameraItem) {
                cameraItem = (CameraItem) item;
                if (!isCameraSelected(cameraItem)) {
                    selectCamera(cameraItem);
                }
            } else if (item instanceof GroupItem) {
                groupItem = (GroupItem) item;
                if (!isGroupItemSelected(groupItem)) {
                    groupType = CameraGroupUtils.findGroupById(
                            cameraGroups, groupItem.getGroupId());
                    if (groupType != null && groupType.getId() != 0) {
                        selectGroup(groupType);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The extra row has no Item and is not bound; the casts rely on getItemViewType giving
        // camera rows type 0 or 3 and headers type 1.
        Item item = getItem(position);
        if (item instanceof CameraItem) {
            ((CameraViewHolder) holder).bind((CameraItem) item);
        } else if (item instanceof GroupItem) {
            ((GroupViewHolder) holder).bind((GroupItem) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 0 and 3 both get a CameraViewHolder, each from its own inflated view; any other
        // type returns null.
        switch (viewType) {
            case 0:
                return new CameraViewHolder(inflater.inflate(
                        2131558430, parent, false));
            case 1:
                return new GroupViewHolder(inflater.inflate(
                        2131558431, parent, false));
            case 2:
                return new HeaderViewHolder(inflater.inflate(
                        2131558432, parent, false));
            case 3:
                return new CameraViewHolder(inflater.inflate(
                        2131558433, parent, false));
        }
        return null;
    }

    /**
     * Add or remove is decided by effective selection, so clicking a camera covered only by its
     * group deselects it and splits that group.
     */
    public void toggleCamera(@NonNull CameraItem item) {
        if (isCameraSelected(item)) {
            deselectCamera(item);
        } else {
            selectCamera(item);
        }
        notifyDataSetChanged();
    }

    /**
     * A group that is not found or has id 0 is ignored and nothing is redrawn. A group covered by
     * a selected ancestor counts as selected, so clicking it removes it and splits the ancestor.
     */
    public void toggleGroup(@NonNull GroupItem item) {
        CameraGroupType group = CameraGroupUtils.findGroupById(cameraGroups, item.getGroupId());
        if (group != null && group.getId() != 0) {
            if (isGroupSelected(group.getId())) {
                deselectGroup(group);
            } else {
                selectGroup(group);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without clearing; clearItems must run first for a full rebuild. Example: previous
     * row in B with path [A, B], next camera in C with path [A, C]; A matches, so only a header
     * for C is added before the camera row.
     */
    public void buildItems(@NonNull List<CameraType> cameras) {
        Integer lastItemGroupId = getLastItemGroupId();
        Integer cameraGroupId;
        List<CameraGroupType> lastItemGroupPath;
        List<CameraGroupType> groupPath;
        CamerasJsonCameraGroupType group;
        CameraItem cameraItem;
        int i;
        for (CameraType camera : cameras) {
            // Null cameras, cameras with no uid and cameras where isOtherPermission is true get no
            // row.
            if (camera == null || camera.getUid() == null
                    || camera.isOtherPermission()) {
                continue;
            }
            group = CameraTypeKt.getCameraGroup(camera);
            cameraGroupId = group != null ? group.getId() : null;
            if (cameraGroupId != null) {
                if (!cameraGroupId.equals(lastItemGroupId)) {
                    lastItemGroupPath = getGroupPath(lastItemGroupId);
                    groupPath = getGroupPath(cameraGroupId);
                    // skip the part of the path shared with the previous item
                    for (i = 0; i < lastItemGroupPath.size()
                            && i < groupPath.size(); i++) {
                        if (lastItemGroupPath.get(i).getId() != groupPath.get(i).getId()) {
                            break;
                        }
                    }
                    for (; i < groupPath.size(); i++) {
                        CameraGroupType groupType = groupPath.get(i);
                        // Only headers are filtered here; the camera row is still added below, and
                        // lastItemGroupId still advances, so a header dropped by the filter is not
                        // retried for later cameras of the same group.
                        if (TextUtils.isEmpty(filterText) || (groupType.getName() != null
                                && groupType.getName().toLowerCase().contains(filterText))) {
                            GroupItem groupItem = new GroupItem();
                            groupItem.setGroupId(groupType.getId());
                            groupItem.setGroupName(groupType.getName());
                            items.add(groupItem);
                        }
                    }
                    lastItemGroupId = cameraGroupId;
                }
            } else {
                // A missing group or a group with a null id leaves the camera row without group id
                // and name (view type 3); resetting lastItemGroupId makes the next grouped camera
                // print its whole path.
                group = null;
                lastItemGroupId = null;
            }
            cameraItem = new CameraItem();
            cameraItem.setCameraName(camera.getName());
            cameraItem.setCameraUid(camera.getUid());
            if (group != null) {
                cameraItem.setGroupId(group.getId());
                cameraItem.setGroupName(group.getName());
            }
            items.add(cameraItem);
        }
        notifyDataSetChanged();
    }

    @NonNull
    public ArrayList<String> getSelectedCameraUids() {
        return new ArrayList<>(selectedCameraUids);
    }

    @NonNull
    public ArrayList<Integer> getSelectedGroupIds() {
        return new ArrayList<>(selectedGroupIds);
    }

    /**
     * Does not call notifyDataSetChanged and leaves both selection sets untouched.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Ids are stored as given; descendants of a stored group are not removed from either set here.
     */
    public void setSelectedGroupIds(@NonNull ArrayList<Integer> selectedGroupIds) {
        this.selectedGroupIds.clear();
        this.selectedGroupIds.addAll(selectedGroupIds);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the child-to-parent index from the new roots; rows already in items are not
     * rebuilt. Before the first call cameraGroups is null and parentGroups is empty.
     */
    public void setCameraGroups(@NonNull ArrayList<CameraGroupType> cameraGroups) {
        this.cameraGroups = cameraGroups;
        parentGroups.clear();
        for (CameraGroupType group : cameraGroups) {
            indexParentGroups(group);
        }
    }

    public void setSelectedCameraUids(@NonNull ArrayList<String> selectedCameraUids) {
        this.selectedCameraUids.clear();
        this.selectedCameraUids.addAll(selectedCameraUids);
        notifyDataSetChanged();
    }

    public void setExtraItemVisible(boolean visible) {
        hasExtraItem = visible;
        notifyDataSetChanged();
    }

    /**
     * Affects only later buildItems calls; existing rows stay. Both this and buildItems lowercase
     * with the default locale.
     */
    public void setFilterText(@Nullable String text) {
        filterText = text != null ? text.toLowerCase() : null;
    }

    // groups from the root down to the given group
    private List<CameraGroupType> getGroupPath(@Nullable Integer groupId) {
        List<CameraGroupType> path = new ArrayList<>();
        CameraGroupType group;
        // Example: C under A, A a root: the lookup gives [C], the walk prepends A to give [A, C],
        // and stops because A has no parent entry. An id that is not found gives an empty path, so
        // no headers are added for it.
        if (groupId != null && (group = CameraGroupUtils.findGroupById(
                cameraGroups, groupId)) != null) {
            path.add(0, group);
            while (groupId != 0 && (group = parentGroups.get(groupId)) != null) {
                path.add(0, group);
                groupId = group.getId();
            }
        }
        return path;
    }

    /**
     * Records each child under its parent, recursing down the tree; roots get no entry, and groups
     * with id 0 are neither recorded nor descended into.
     */
    private void indexParentGroups(@Nullable CameraGroupType parent) {
        if (parent != null && parent.getId() != 0
                && parent.getCameraGroups() != null) {
            for (CameraGroupType child : parent.getCameraGroups()) {
                if (child != null && child.getId() != 0) {
                    parentGroups.append(child.getId(), parent);
                    indexParentGroups(child);
                }
            }
        }
    }

    /**
     * Example: group G holds cameras a and b with a stored; selecting b stores both,
     * trySelectGroup finds all of G's cameras stored, and selectGroup leaves G in selectedGroupIds
     * with a and b removed.
     */
    private void selectCamera(@NonNull CameraItem item) {
        selectedCameraUids.add(item.getCameraUid());
        if (item.getGroupId() != null && !isGroupSelected(item.getGroupId())) {
            CameraGroupType group = CameraGroupUtils.findGroupById(cameraGroups, item.getGroupId());
            if (group != null && group.getId() != 0) {
                trySelectGroup(group);
            }
        }
    }

    /**
     * Removing the uid is enough for a camera picked alone; when its group counts as selected,
     * that group is split so its other cameras stay selected.
     */
    private void deselectCamera(@NonNull CameraItem item) {
        selectedCameraUids.remove(item.getCameraUid());
        if (item.getGroupId() != null && isGroupSelected(item.getGroupId())) {
            CameraGroupType group = CameraGroupUtils.findGroupById(cameraGroups, item.getGroupId());
            if (group != null && group.getId() != 0) {
                updateParentSelection(group, item.getCameraUid(), null);
            }
        }
    }

    /**
     * Dropping descendants keeps a fully selected group stored by its id only. The parent is
     * then checked for promotion, which can repeat up the tree.
     */
    private void selectGroup(@NonNull CameraGroupType group) {
        selectedGroupIds.add(group.getId());
        deselectChildren(group);
        selectGroupById(group.getId());
    }

    // selects the parent of the given group once all its children are selected
    private void selectGroupById(@NonNull Integer groupId) {
        CameraGroupType group = parentGroups.get(groupId);
        if (group != null && group.getId() != 0 && !isGroupSelected(group.getId())) {
            trySelectGroup(group);
        }
    }

    /**
     * Promotes the group only when each direct camera uid and each direct child group id is
     * stored; a child group that is fully chosen is itself stored by id, so direct children
     * suffice. A group with no cameras and no child groups is promoted at once.
     */
    private void trySelectGroup(@NonNull CameraGroupType group) {
        if (group.getCameras() != null) {
            for (CameraType camera : group.getCameras()) {
                if (camera != null && camera.getUid() != null
                        && !selectedCameraUids.contains(camera.getUid())) {
                    return;
                }
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType child : group.getCameraGroups()) {
                if (child != null && child.getId() != 0
                        && !selectedGroupIds.contains(child.getId())) {
                    return;
                }
            }
        }
        selectGroup(group);
    }

    /**
     * Clears the group and its descendants, then splits any selected ancestor so its other
     * children stay selected.
     */
    private void deselectGroup(@NonNull CameraGroupType group) {
        selectedGroupIds.remove(group.getId());
        deselectChildren(group);
        deselectAncestors(group.getId());
    }

    /**
     * Removes every camera uid and group id in the subtree; the group's own id is left to the
     * caller.
     */
    private void deselectChildren(@NonNull CameraGroupType group) {
        if (group.getCameras() != null) {
            for (CameraType camera : group.getCameras()) {
                if (camera != null && camera.getUid() != null) {
                    selectedCameraUids.remove(camera.getUid());
                }
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType child : group.getCameraGroups()) {
                if (child != null && child.getId() != 0) {
                    selectedGroupIds.remove(child.getId());
                    deselectChildren(child);
                }
            }
        }
    }

    /**
     * Looks only at the direct parent; if it counts as selected it is split excluding this group,
     * and removeGroupSelection calls back here, so the split climbs one level at a time.
     */
    private void deselectAncestors(@NonNull Integer groupId) {
        CameraGroupType parent = parentGroups.get(groupId);
        if (parent != null && parent.getId() != 0
                && isGroupSelected(parent.getId())) {
            updateParentSelection(parent, null, groupId);
        }
    }

    private boolean isCameraSelected(@NonNull CameraItem item) {
        return selectedCameraUids.contains(item.getCameraUid())
                || (item.getGroupId() != null && isGroupSelected(item.getGroupId()));
    }

    private boolean isGroupSelected(@NonNull Integer groupId) {
        return selectedGroupIds.contains(groupId) || isAncestorSelected(groupId);
    }

    private boolean isGroupItemSelected(@NonNull GroupItem item) {
        return isGroupSelected(item.getGroupId());
    }

    /**
     * Walks up parentGroups until a stored id is found or a group has no parent entry; a parent
     * with id 0 ends the walk.
     */
    private boolean isAncestorSelected(@NonNull Integer groupId) {
        CameraGroupType group = parentGroups.get(groupId);
        return (group != null && group.getId() != 0)
                && (selectedGroupIds.contains(group.getId())
                || isAncestorSelected(group.getId()));
    }

    /**
     * Returns without change when any direct camera uid or child group id of the group is already
     * stored; otherwise the group is split. Example: A is stored and holds camera c and group G
     * with cameras a and b. Deselecting a splits G, storing b, then splits A, storing c and
     * skipping G, leaving uids {b, c} and no group ids.
     */
    private void updateParentSelection(@NonNull CameraGroupType group,
                                       @Nullable String cameraUid, @Nullable Integer groupId) {
        if (group.getCameras() != null) {
            for (CameraType camera : group.getCameras()) {
                if (camera != null && camera.getUid() != null) {
                    if (selectedCameraUids.contains(camera.getUid())) {
                        return;
                    }
                }
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType child : group.getCameraGroups()) {
                if (child != null && child.getId() != 0) {
                    if (selectedGroupIds.contains(child.getId())) {
                        return;
                    }
                }
            }
        }
        removeGroupSelection(group, cameraUid, groupId);
    }

    /**
     * A group selected only through an ancestor has no id to remove, so its children are stored
     * and the split continues at the ancestor.
     */
    private void removeGroupSelection(@NonNull CameraGroupType group,
                                      @Nullable String cameraUid, @Nullable Integer groupId) {
        selectedGroupIds.remove(group.getId());
        selectChildren(group, cameraUid, groupId);
        deselectAncestors(group.getId());
    }

    // selects all children except the given camera and group
    private void selectChildren(@NonNull CameraGroupType group,
                                @Nullable String cameraUid, @Nullable Integer groupId) {
        if (group.getCameras() != null) {
            for (CameraType camera : group.getCameras()) {
                if (camera != null && camera.getUid() != null) {
                    if (!camera.getUid().equals(cameraUid)) {
                        selectedCameraUids.add(camera.getUid());
                    }
                }
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType child : group.getCameraGroups()) {
                if (child != null && child.getId() != 0) {
                    // Only direct children are stored; deeper groups and cameras stay covered
                    // through their stored parent ids.
                    if (child.getId() != NullableUnboxKt.unboxInt(groupId)) {
                        selectedGroupIds.add(child.getId());
                    }
                }
            }
        }
    }

    private class CameraViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView nameView;
        final Checkable checkBox;
        @Nullable final TextView groupNameView;
        CameraItem item;

        public CameraViewHolder(@NonNull View view) {
            super(view);
            view.setOnClickListener(this);
            nameView = view.findViewById(2131361970);
            // The view found by appcompat's R.id.checked is cast to Checkable, so it must
            // implement Checkable or the constructor throws ClassCastException.
            checkBox = (Checkable) view.findViewById(R.id.checked);
            // findViewById returns null when the inflated view lacks this id, which bind allows
            // for.
            groupNameView = view.findViewById(2131362339);
        }

        /**
         * Checked state is recomputed from the selection sets on each bind, so a change shows only
         * after the adapter notifies.
         */
        public void bind(@NonNull CameraItem item) {
            this.item = item;
            nameView.setText(item.getCameraName());
            checkBox.setChecked(isCameraSelected(item));
            if (groupNameView != null) {
                groupNameView.setText(item.getGroupName());
            }
        }

        @Override
        public void onClick(View v) {
            toggleCamera(item);
        }
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView nameView;
        final Checkable checkBox;
        GroupItem item;

        public GroupViewHolder(@NonNull View view) {
            super(view);
            view.setOnClickListener(this);
            checkBox = (Checkable) view.findViewById(R.id.checked);
            nameView = view.findViewById(2131362339);
        }

        public void bind(@NonNull GroupItem item) {
            this.item = item;
            checkBox.setChecked(isGroupItemSelected(item));
            // The group name is passed as a format argument to getString rather than set directly.
            nameView.setText(itemView.getContext().getString(
                    2131886113, item.getGroupName()));
        }

        @Override
        public void onClick(View v) {
            toggleGroup(item);
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Common base for both row kinds; it carries no data.
     */
    private static class Item implements Serializable {
    }

    /**
     * The uid is marked NonNull but starts null until setCameraUid, which buildItems calls for
     * every camera row it creates.
     */
    private static class CameraItem extends Item implements Serializable {

        @SerializedName("cameraName")
        private String cameraName = null;
        @SerializedName("cameraUid")
        private String cameraUid = null;
        @SerializedName("groupId")
        private Integer groupId = null;
        @SerializedName("groupName")
        private String groupName = null;

        @Nullable
        public String getCameraName() {
            return cameraName;
        }

        @NonNull
        public String getCameraUid() {
            return cameraUid;
        }

        @Nullable
        public Integer getGroupId() {
            return groupId;
        }

        @Nullable
        public String getGroupName() {
            return groupName;
        }

        public void setCameraName(@Nullable String cameraName) {
            this.cameraName = cameraName;
        }

        public void setCameraUid(@NonNull String cameraUid) {
            this.cameraUid = cameraUid;
        }

        public void setGroupId(@Nullable Integer groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(@Nullable String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * The group id is marked NonNull but starts null until setGroupId, which buildItems calls for
     * every header it creates.
     */
    private static class GroupItem extends Item implements Serializable {

        @SerializedName("groupId")
        private Integer groupId = null;
        @SerializedName("groupName")
        private String groupName = null;

        @NonNull
        public Integer getGroupId() {
            return groupId;
        }

        @Nullable
        public String getGroupName() {
            return groupName;
        }

        public void setGroupId(@NonNull Integer groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(@Nullable String groupName) {
            this.groupName = groupName;
        }
    }
}
