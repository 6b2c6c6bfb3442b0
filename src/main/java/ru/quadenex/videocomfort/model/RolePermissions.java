/*
 * Static permission checks for the session's user, one per named action, each asking whether the
 * user's role lists a fixed permission key. Applies the same rule as RolePermissionChecker, but
 * with string keys.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.RoleType;

@Deprecated
public final class RolePermissions {

    /**
     * False without a loaded profile. A profile whose role is null passes every check. Otherwise
     * the key must appear in the role's permission list, and a null list fails every key.
     */
    private static boolean hasPermission(@NonNull SessionState cache, @NonNull String key) {
        if (!cache.hasUserProfile() || (cache.getUserProfile() == null)) {
            return false;
        }
        final RoleType roleType = cache.getUserProfile().getRole();
        return roleType == null || (roleType.getPermissions() != null && roleType.getPermissions().contains(key));
    }

    /**
     * Keys are compared with equals, so they must match the server's permission strings exactly,
     * case included.
     */
    public static boolean canCreateVideos(@NonNull SessionState cache) {
        return hasPermission(cache, "create_videos");
    }

    public static boolean canDeleteCameras(@NonNull SessionState cache) {
        return hasPermission(cache, "delete_cameras");
    }

    public static boolean canDownloadVideos(@NonNull SessionState cache) {
        return hasPermission(cache, "download_videos");
    }

    public static boolean canManageCameraRecording(@NonNull SessionState cache) {
        return hasPermission(cache, "manage_camera_recording");
    }

    public static boolean canManageCameraTariff(@NonNull SessionState cache) {
        return hasPermission(cache, "manage_camera_tariff");
    }

    public static boolean canManageCameraTransmission(@NonNull SessionState cache) {
        return hasPermission(cache, "manage_camera_transmission");
    }

    public static boolean canManageCameras(@NonNull SessionState cache) {
        return hasPermission(cache, "manage_cameras");
    }

    /**
     * The two tenant keys use a dotted form, unlike the snake_case keys around them; both kinds
     * are compared the same way.
     */
    public static boolean canManageB2bTenants(@NonNull SessionState cache) {
        return hasPermission(cache, "key.b2b.tenants.manage");
    }

    public static boolean canManageUsers(@NonNull SessionState cache) {
        return hasPermission(cache, "manage_users");
    }

    public static boolean canUsePtt(@NonNull SessionState cache) {
        return hasPermission(cache, "ptt");
    }

    public static boolean canUsePtz(@NonNull SessionState cache) {
        return hasPermission(cache, "ptz");
    }

    public static boolean canReadB2bTenants(@NonNull SessionState cache) {
        return hasPermission(cache, "key.b2b.tenants.read");
    }

    public static boolean canRegisterCameras(@NonNull SessionState cache) {
        return hasPermission(cache, "register_cameras");
    }

    public static boolean canWatchArchive(@NonNull SessionState cache) {
        return hasPermission(cache, "watch_archive");
    }

    public static boolean canWatchLive(@NonNull SessionState cache) {
        return hasPermission(cache, "watch_live");
    }

    public static boolean canCreateBookmarks(@NonNull SessionState cache) {
        return hasPermission(cache, "create_bookmarks");
    }

}
