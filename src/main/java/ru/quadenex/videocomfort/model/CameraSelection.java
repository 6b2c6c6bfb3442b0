/*
 * Collects the distinct uids of cameras picked directly or through camera groups. Group ids are
 * resolved against the group tree given at construction. Each group found adds its own cameras and
 * then, recursively, those of its subgroups. The HashSet drops duplicates, so a camera reached by
 * several routes counts once in size.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.model.MiniCameraGroup;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import unnamed.CameraGroupUtils;

public class CameraSelection {
    /**
     * Null uids and null cameras are never added.
     */
    private final Collection<String> cameraUids = new HashSet<>();

    private final List<CameraGroupType> cameraGroups;

    public CameraSelection(@NonNull List<CameraGroupType> cameraGroups) {
        this.cameraGroups = cameraGroups;
    }

    private void addGroups(@Nullable List<CameraGroupType> groups) {
        if (groups != null) {
            for (final CameraGroupType subgroup : groups) {
                addGroup(subgroup);
            }
        }
    }

    public void addUids(@Nullable List<String> uids) {
        if (uids != null) {
            for (final String cameraUid : uids) {
                if (cameraUid != null) {
                    cameraUids.add(cameraUid);
                }
            }
        }
    }

    public void addGroupsById(@Nullable List<Integer> groupIds) {
        if (groupIds != null) {
            for (final Integer id : groupIds) {
                if (id != null) {
                    // If findGroupById yields null, nothing is added.
                    addGroup(CameraGroupUtils.findGroupById(cameraGroups, id));
                }
            }
        }
    }

    public void addCameras(@Nullable List<CameraType> cams) {
        if (cams != null) {
            for (final CameraType cam : cams) {
                if (cam != null && cam.getUid() != null) {
                    cameraUids.add(cam.getUid());
                }
            }
        }
    }

    public void addMiniGroups(@Nullable List<MiniCameraGroup> groups) {
        if (groups != null) {
            for (final MiniCameraGroup group : groups) {
                if (group != null && group.getId() != null) {
                    addGroup(CameraGroupUtils.findGroupById(cameraGroups, group.getId()));
                }
            }
        }
    }

    /**
     * Works with addGroups in mutual recursion down the nested group lists, so the call depth
     * follows the nesting depth of the tree.
     */
    private void addGroup(@Nullable CameraGroupType group) {
        if (group != null) {
            addCameras(group.getCameras());
            addGroups(group.getCameraGroups());
        }
    }
    
    public int size() {
        return cameraUids.size();
    }

    /**
     * Empties the uids only; the group tree stays for later additions.
     */
    public void clear() {
        cameraUids.clear();
    }
}
