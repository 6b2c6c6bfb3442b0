/*
 * Backs a RecyclerView list of group users, each shown with a camera count. setUsers and
 * setCameraGroups each rebuild userCounts once both lists are present. onBindViewHolder flags the
 * signed-in user (matched by email) and the group owner (matched by id), and the view holder uses
 * those flags to disable the row and pick its text. Row taps go to the listener given to the
 * constructor, and saveState and restoreState carry all four values through a Bundle.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.model.UserGroupUser;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraTypeKt;

import java.util.ArrayList;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.model.CameraSelection;

public class UsersAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The item is the signed-in user's own entry. */
    static final int FLAG_MINE = 1;
    /** The item is the owner of the group. */
    static final int FLAG_OWNER = 2;

    @NonNull
    final UserClickListener listener;
    /**
     * Camera count per user id. Users with a count of zero, and the owner, have no entry here and
     * read back as 0.
     */
    @NonNull
    final SparseIntArray userCounts = new SparseIntArray();

    @Nullable
    ArrayList<UserGroupUser> users;

    @Nullable
    ArrayList<CameraGroupType> cameraGroups;
    @Nullable
    String mineEmail;
    @Nullable
    Integer ownerId;

    /**
     * Needs both lists; if either is null it returns before clear, so counts from an earlier run
     * stay in place. setOwnerId does not call this, so the owner is left out of the counts only if
     * the id was set before the last setUsers or setCameraGroups.
     */
    private void updateCounts() {
        if (cameraGroups == null || users == null) {
            return;
        }
        userCounts.clear();
        CameraSelection selection = new CameraSelection(cameraGroups);
        for (UserGroupUser user : users) {
            if (user == null) { // Why is this even allowed?..
                continue;
            } else if (ownerId != null && ownerId.equals(user.getId())) {
                continue;
            }

            // A single CameraSelection is reused for every user, so it is cleared first; otherwise
            // the previous user's cameras would add to this count.
            selection.clear();
            selection.addCameras(CameraTypeKt.toCameraTypefromMiniCamera(user.getAccessedCameras()));
            selection.addMiniGroups(user.getCameraGroups());

            // Size of the merged selection of directly granted cameras and camera groups, as
            // CameraSelection counts it.
            int count = selection.size();
            if (count > 0) {
                // The id is narrowed to int here and in onBindViewHolder, so both places use the
                // same key.
                userCounts.append((int) user.getId(), count);
            }
        }
    }

    /**
     * Drops the count and the first user with that id; a null id is ignored. The RecyclerView is
     * not notified, so the caller has to do that.
     */
    public void removeUser(@Nullable Integer id) {
        if (id == null) return;

        userCounts.delete(id);
        if (users == null) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            if (id.equals(users.get(i).getId())) {
                users.remove(i);
                return;
            }
        }
    }

    @Nullable
    public ArrayList<UserGroupUser> getUsers() {
        return users;
    }

    public boolean isLoaded() {
        return this.cameraGroups != null && this.users != null;
    }

    @Nullable
    public UserGroupUser getItem(int position) {
        // Returns null for an out-of-range position or when there is no list; onBindViewHolder
        // then leaves the holder unchanged.
        if (position < 0 || users == null || position >= users.size()) {
            return null;
        }
        return users.get(position);
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserGroupUser item = getItem(position);
        if (item == null) return;
        // Example: a row whose email is the signed-in user's and whose id is the owner's gets 1 |
        // 2 = 3, so bind disables it and shows the all-cameras text.
        int flags = mineEmail != null && mineEmail.equals(item.getEmail())
                ? FLAG_MINE
                : 0;
        if (ownerId != null && ownerId.equals(item.getId())) {
            flags |= FLAG_OWNER;
        }
        ((UserViewHolder) holder).bind(item, userCounts.get((int) item.getId(), 0), flags);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new UserViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user, parent, false),
                listener);
    }

    public UsersAdapter(@NonNull UserClickListener listener) {
        this.listener = listener;
    }

    public void saveState(@NonNull Bundle bundle) {
        bundle.putSerializable("GROUPS", cameraGroups);
        bundle.putString("MINE_EMAIL", mineEmail);
        bundle.putSerializable("OWNER_ID", ownerId);
        bundle.putSerializable("USERS", users);
    }

    @Nullable
    public ArrayList<CameraGroupType> getCameraGroups() {
        return cameraGroups;
    }

    public void setOwnerId(@Nullable Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void restoreState(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Groups and owner id are set before users, so the recount that setUsers triggers sees
        // both and leaves the owner out.
        setCameraGroups((ArrayList<CameraGroupType>) bundle.getSerializable("GROUPS"));
        setMineEmail(bundle.getString("MINE_EMAIL"));
        setOwnerId((Integer) bundle.getSerializable("OWNER_ID"));
        setUsers((ArrayList<UserGroupUser>) bundle.getSerializable("USERS"));

        // This is the only place the class notifies the RecyclerView; after calling the setters,
        // callers must notify it themselves.
        notifyDataSetChanged();
    }

    public void setUsers(@Nullable ArrayList<UserGroupUser> users) {
        this.users = users;
        updateCounts();
    }

    public void setCameraGroups(@Nullable ArrayList<CameraGroupType> groups) {
        this.cameraGroups = groups;
        updateCounts();
    }

    public void setMineEmail(@Nullable String mineEmail) {
        this.mineEmail = mineEmail;
    }

    public interface UserClickListener {
        void onUserClick(@NonNull UserGroupUser user);
    }

    private static class UserViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        final UserClickListener listener;

        UserGroupUser user;
        final TextView countView;
        final TextView emailView;
        final TextView roleView;

        public UserViewHolder(@NonNull View view, @NonNull UserClickListener listener) {
            super(view);
            this.listener = listener;
            itemView.setOnClickListener(this);

            this.countView = itemView.findViewById(R.id.camera_count);
            this.emailView = itemView.findViewById(R.id.email);
            this.roleView = itemView.findViewById(R.id.role);
        }

        public void bind(@NonNull UserGroupUser user, int count, int flags) {
            this.user = user;
            // Rows of the signed-in user and of the owner are disabled, so taps on them do not
            // reach onClick.
            itemView.setEnabled((flags & (FLAG_MINE | FLAG_OWNER)) == 0);
            if ((flags & FLAG_OWNER) != 0) {
                countView.setText(R.string.all_cameras);
            } else {
                countView.setText(String.valueOf(count));
            }
            emailView.setText(user.getEmail());
            if (user.getRole() != null) {
                roleView.setText(user.getRole().getName());
            } else {
                // A user with no role is labelled as an observer.
                roleView.setText(R.string.observer);
            }
        }

        @Override
        public void onClick(View v) {
            listener.onUserClick(user);
        }
    }
}
