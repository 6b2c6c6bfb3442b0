/*
 * Searches and edits a tree of camera groups, where each group holds its own cameras and a list of
 * child groups. Every lookup walks the tree depth-first in list order, checking a group itself
 * before its children, and returns the first hit, so sibling order decides which group wins when
 * several match. Most walks skip null entries and groups whose id is 0. The removal method edits
 * the caller's lists in place.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;

import java.util.List;

public final class CameraGroupUtils {

    /**
     * Id of the sentinel group that isNoGroup tests for; findVisibleGroupByCameraUid skips it.
     */
    public static final Integer noGroupId = -1;

    /**
     * Compares through Integer.equals, so a null id yields false rather than an exception.
     */
    public static boolean isNoGroup(CameraGroupType cameraGroup) {
        return noGroupId.equals(cameraGroup.getId());
    }

    /**
     * Returns the group that directly lists the camera, not its top-level ancestor; a group's own
     * cameras are checked before its children, so if a uid appears at two levels the shallower
     * group wins. A null uid returns null at once.
     */
    @Nullable
    public static CameraGroupType findGroupByCameraUid(@NonNull List<CameraGroupType> cameraGroups, @Nullable String cameraUid) {
        if (cameraUid == null) {
            return null;
        }

        for (CameraGroupType cameraGroup : cameraGroups) {
            if (cameraGroup == null || cameraGroup.getId() == 0) {
                continue;
            }

            for (CameraType camera : cameraGroup.getCameras()) {
                if (camera == null) {
                    continue;
                }

                if (cameraUid.equals(camera.getUid())) {
                    return cameraGroup;
                }
            }

            if (!cameraGroup.getCameraGroups().isEmpty()) {
                CameraGroupType foundGroup = findGroupByCameraUid(cameraGroup.getCameraGroups(), cameraUid);
                if (foundGroup != null) {
                    return foundGroup;
                }
            }
        }

        return null;
    }

    /**
     * Returns the group whose child list directly holds groupId; a match at the top level returns
     * null at once, since such a group has no parent here. Example: for A(1) holding B(2) holding
     * C(3), asking for 3 returns B, and asking for 1 returns null.
     */
    @Nullable
    public static CameraGroupType findParentGroupById(@NonNull List<CameraGroupType> cameraGroups, @NonNull Integer groupId) {
        for (CameraGroupType parentGroup : cameraGroups) {
            if (groupId.equals(parentGroup.getId())) {
                return null;
            }

            CameraGroupType group = findParentGroupInChildren(parentGroup, groupId);
            if (group != null) {
                return group;
            }
        }

        return null;
    }

    /**
     * Uses the same depth-first order as the uid search and returns the first group whose id
     * matches.
     */
    @Nullable
    public static CameraGroupType findGroupById(@NonNull List<CameraGroupType> cameraGroups, @NonNull Integer groupId) {
        for (CameraGroupType cameraGroup : cameraGroups) {
            if (cameraGroup == null || cameraGroup.getId() == 0) {
                continue;
            }

            if (groupId.equals(cameraGroup.getId())) {
                return cameraGroup;
            }

            if (!cameraGroup.getCameraGroups().isEmpty()) {
                CameraGroupType foundGroup = findGroupById(cameraGroup.getCameraGroups(), groupId);
                if (foundGroup != null) {
                    return foundGroup;
                }
            }
        }

        return null;
    }

    /**
     * Skips the no-group sentinel together with its whole subtree, because the continue comes
     * before the recursion, so a camera held only there yields null.
     */
    @Nullable
    public static CameraGroupType findVisibleGroupByCameraUid(@NonNull List<CameraGroupType> cameraGroups, @Nullable String cameraUid) {
        if (cameraUid == null) {
            return null;
        }

        for (CameraGroupType cameraGroup : cameraGroups) {
            if (cameraGroup == null || cameraGroup.getId() == 0) {
                continue;
            }

            if (isNoGroup(cameraGroup)) {
                continue;
            }

            for (CameraType camera : cameraGroup.getCameras()) {
                if (camera == null) {
                    continue;
                }

                if (cameraUid.equals(camera.getUid())) {
                    return cameraGroup;
                }
            }

            if (!cameraGroup.getCameraGroups().isEmpty()) {
                CameraGroupType foundGroup = findVisibleGroupByCameraUid(cameraGroup.getCameraGroups(), cameraUid);
                if (foundGroup != null) {
                    return foundGroup;
                }
            }
        }

        return null;
    }

    /**
     * Removes only the first match found depth-first; returning right after remove means the
     * shifted indexes are never read. Every list in the tree must be mutable, and false means
     * nothing matched.
     */
    public static boolean removeGroupById(@NonNull List<CameraGroupType> cameraGroups, @NonNull Integer groupId) {
        for (int position = 0; position < cameraGroups.size(); position++) {
            CameraGroupType group = cameraGroups.get(position);

            if (group == null || group.getId() == 0) {
                continue;
            }

            if (groupId.equals(group.getId())) {
                cameraGroups.remove(position);
                return true;
            }

            if (!group.getCameraGroups().isEmpty()) {
                if (removeGroupById(group.getCameraGroups(), groupId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns parentGroup when one of its direct children has the id, otherwise whatever parent
     * the search below a child reports.
     */
    @Nullable
    private static CameraGroupType findParentGroupInChildren(@NonNull CameraGroupType parentGroup, @NonNull Integer groupId) {
        for (CameraGroupType cameraGroup : parentGroup.getCameraGroups()) {
            if (cameraGroup == null) {
                continue;
            }

            if (cameraGroup.getId() == 0) {
                continue;
            }

            if (groupId.equals(cameraGroup.getId())) {
                return parentGroup;
            }

            CameraGroupType group = findParentGroupInChildren(cameraGroup, groupId);
            if (group != null) {
                return group;
            }
        }

        return null;
    }
}
