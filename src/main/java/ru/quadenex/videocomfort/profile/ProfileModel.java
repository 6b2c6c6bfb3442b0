package ru.quadenex.videocomfort.profile;

import androidx.annotation.Nullable;

import java.util.List;

import ru.quadenex.videocomfort.model.CameraFilter;

/**
 * The cameras chosen on the access screen: the uids come from CameraFilter, the camera group ids
 * are kept here; activate() tells the user screen that a new choice is ready.
 */
public class ProfileModel extends CameraFilter {
    @Nullable
    private List<Integer> groupIds;

    public void setGroupIds(@Nullable List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    @Nullable
    public List<Integer> getGroupIds() {
        return groupIds;
    }
}
