/*
 * Keeps the per-session data loaded from the server: cameras, event kinds, user profile, settings,
 * role permissions and a playback speed clock, plus a lazily built events controller. Setters
 * store what loaders fetch, and the has* methods report what has arrived. isReady needs kinds,
 * profile, speed and settings, but not cameras. reset drops most of this state so it can be loaded
 * again.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.UserRolesPermissionsGetResponseType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.EstoreKindType;
import io.swagger.server.network.models.SettingsType;
import io.swagger.server.network.models.UserProfileGetResponseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quadenex.videocomfort.broadcast.CamerasReloaded;
import ru.quadenex.videocomfort.events.EventsViewState;
import ru.quadenex.videocomfort.image.ImageLoader;
import ru.quadenex.videocomfort.network.cache.EventCacheRegistry;
import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.utility.ElapsedClock;

import unnamed.CameraRepository;

public class SessionState {

    /**
     * Per-camera tracking data, pruned whenever the camera list is replaced and wiped on reset.
     */
    private final BundleCache cameraTracker = new BundleCache();
    private List<CameraType> cameras = new ArrayList<>();
    private EventKindCache kindCache = new EventKindCache();
    private UserProfileGetResponseType userProfile;
    @Nullable
    private ElapsedClock speed;
    @Nullable
    private SettingsType settings;
    @Nullable
    private UserRolesPermissionsGetResponseType rolePermissions;
    /**
     * Public, and reset leaves it as it is.
     */
    @NonNull
    public PlayerInput player;
    private EventsViewState eventController;

    public void reset() {
        // The list is emptied in place, so callers already holding it see it empty too;
        // rolePermissions and player are left as they are.
        cameras.clear();
        kindCache.clearCaches();

        eventController = null;
        cameraTracker.clearAll();
        userProfile = null;
        speed = null;
        settings = null;
    }

    public void clearUserProfile() {
        userProfile = null;
    }

    @NonNull
    public List<CameraType> getCameras() {
        return cameras;
    }

    @NonNull
    public EventKindCache getKindCache() {
        return kindCache;
    }

    @NonNull
    public BundleCache getCameraTracker() {
        return cameraTracker;
    }

    @Nullable
    public UserProfileGetResponseType getUserProfile() {
        return userProfile;
    }

    public double getSpeed() {
        // Reads the clock's current value in seconds, or 0 before setSpeed is called.
        return speed != null ? speed.getCurrentSeconds() : 0;
    }

    @Nullable
    public SettingsType getSettings() {
        return settings;
    }

    @Nullable
    public UserRolesPermissionsGetResponseType getRolePermissions() {
        return rolePermissions;
    }

    public boolean hasCameras() {
        return !cameras.isEmpty();
    }

    public boolean hasKinds() {
        return kindCache.hasKinds();
    }

    public boolean hasUserProfile() {
        return userProfile != null;
    }

    public boolean hasSpeed() {
        return speed != null;
    }

    public boolean hasSettings() {
        return settings != null;
    }

    public boolean isReady() {
        return hasKinds() && hasUserProfile() && hasSpeed() && hasSettings();
    }

    /**
     * Will update if camera is in cache
     */
    public void updateCamera(@NonNull CameraType camera) {
        int index = -1;

        // Uids must match exactly, case included, unlike the case-insensitive CameraHelper
        // lookups. Only the first match is replaced, and an unknown camera is ignored.
        for (int i = 0; i < cameras.size(); i++) {
            final String uid1 = cameras.get(i).getUid();
            final String uid2 = camera.getUid();
            if (uid1 != null && uid1.equals(uid2)) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        cameras.set(index, camera);
    }

    public void setCameras(@NonNull List<CameraType> cameras) {
        // Sorts the caller's list in place with owned cameras first and keeps that same list
        // rather than a copy. The tracker then keeps only entries for these cameras, and
        // CamerasReloaded tells listeners.
        Collections.sort(cameras, CameraHelper.ownerFirstComparator);

        this.cameras = cameras;
        this.cameraTracker.retainCameras(this.cameras);
        new CamerasReloaded().send();
    }

    public void setKindCache(@NonNull EventKindCache kindCache) {
        this.kindCache = kindCache;
    }

    @NonNull
    public EventsViewState getOrCreateEventController(@NonNull EventCacheRegistry registry, @NonNull CameraRepository repo,
                                     @NonNull ImageLoader imageLoader) {
        // Built once. Its event kinds are the kinds capable at creation time, so later kind or
        // camera changes do not reach it until reset sets it back to null.
        if (eventController == null) {
            eventController = new EventsViewState(repo, imageLoader, this, registry);

            List<EstoreKindType> allKinds = getKindCache().getCapableKinds(this);
            ArrayList<Integer> kindsIds = new ArrayList<>(allKinds.size());

            for (EstoreKindType kinkType : allKinds) {
                kindsIds.add(kinkType.getKind());
            }
            eventController.setEventKinds(kindsIds);
        }
        return eventController;
    }

    public void setUserProfile(@NonNull UserProfileGetResponseType userProfile) {
        this.userProfile = userProfile;
    }

    public void setSpeed(double speed) {
        // The raw value is wrapped in an ElapsedClock, and getSpeed reads from that clock.
        this.speed = new ElapsedClock(speed);
    }

    public void setSettings(@Nullable SettingsType settings) {
        this.settings = settings;
    }

    public void setRolePermissions(UserRolesPermissionsGetResponseType rolePermissions) {
        this.rolePermissions = rolePermissions;
    }
}
