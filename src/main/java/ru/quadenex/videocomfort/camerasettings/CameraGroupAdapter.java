/*
 * Shows camera groups from a nested group tree as a flat, single-choice list with one radio-button
 * row per group. addGroupTree fills groups, and a row is checked when its group is the same object
 * as selectedGroup. A tap only reports the group to the listener; the check moves when
 * setSelectedGroup is called and rows are bound again. Group ids serve as stable item ids.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraGroupType;

import java.util.ArrayList;
import java.util.List;

public class CameraGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  @NonNull
  final List<CameraGroupType>   groups                      = new ArrayList<>();
  @NonNull
  final OnGroupSelectedListener listener;
  @Nullable
  CameraGroupType               selectedGroup;

  public CameraGroupAdapter(@NonNull String emptyGroupName, @NonNull OnGroupSelectedListener listener) {
    this.listener = listener;
    setHasStableIds(true);
  }

  public void addGroupTree(@Nullable CameraGroupType tree) {
    // Depth-first, parent before children; a null tree or one with id 0 is skipped together with
    // its whole subtree. Example: root 5 with children 7 (holding 9) and 0 (holding 3) appends 5,
    // 7, 9. Calls append, so clear first to rebuild.
    if (tree != null && tree.getId() != 0) {
      groups.add(tree);
      if (tree.getCameraGroups() != null) {
        for (CameraGroupType subgroup : tree.getCameraGroups()) {
          addGroupTree(subgroup);
        }
      }
    }
  }

  @Nullable
  public CameraGroupType getSelectedGroup() {
    return selectedGroup;
  }

  @Nullable
  public CameraGroupType getItem(int position) {
    return groups.get(position);
  }

  @Override
  public int getItemCount() {
    return groups.size();
  }

  @Override
  public long getItemId(int position) {
    final CameraGroupType group = getItem(position);
    if (group != null) {
      return group.getId();
    }
    return -1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final CameraGroupType group = getItem(position);
    // Groups are compared by reference, not equals, so an equal group fetched again stays
    // unchecked until setSelectedGroup receives that same object.
    if (group != null) {
      ((GroupViewHolder) holder).bind(group, group == selectedGroup);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View itemView = inflater.inflate(2131558522, parent, false);
    return new GroupViewHolder(itemView, listener);
  }

  public void setSelectedGroup(@Nullable CameraGroupType group) {
    // No notify call is made here; checked states change when rows are next bound.
    this.selectedGroup = group;
  }

  public void clear() {
    groups.clear();
    // The selection is dropped too, so no group from the old tree is kept; the caller must notify
    // the adapter.
    this.selectedGroup = null;
  }

  public interface OnGroupSelectedListener {
    void onGroupSelected(@NonNull CameraGroupType group);
  }

  private static class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @NonNull
    final RadioButton             radioButton;
    @NonNull
    final OnGroupSelectedListener listener;
    @NonNull
    final TextView                titleView;
    CameraGroupType               group;

    public GroupViewHolder(@NonNull View itemView, @NonNull OnGroupSelectedListener listener) {
      super(itemView);
      itemView.setOnClickListener(this);
      radioButton = itemView.findViewById(2131361998);
      this.listener = listener;
      titleView = itemView.findViewById(R.id.title);
    }

    public void bind(@NonNull CameraGroupType group, boolean selected) {
      this.group = group;
      titleView.setText(group.getName());
      radioButton.setChecked(selected);
    }

    @Override
    public void onClick(View v) {
      // Reports the group from the latest bind, so a recycled holder sends the group it currently
      // shows.
      listener.onGroupSelected(group);
    }
  }
}
