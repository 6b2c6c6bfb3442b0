/*
 * Static helpers over the session's camera list. They order cameras with owned ones first, look a
 * camera up or remove it by uid, and build a camera's stream URL from the streaming settings. Uid
 * matches ignore case. Lookups and removal lock the list itself, so they do not interleave with
 * other code that synchronizes on it.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.SettingsStreamingType;

import java.util.Comparator;
import java.util.List;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.broadcast.CameraDeleted;

@Deprecated
public final class CameraHelper {

    /**
     * Owner cameras sort first and equal flags give 0. Because Collections.sort is stable, each
     * group keeps its incoming order.
     */
    static final Comparator<CameraType> ownerFirstComparator = (lhs, rhs) -> {
        final boolean leftOwner = lhs.isOwnerPermission();
        final boolean rightOwner = rhs.isOwnerPermission();
        return leftOwner == rightOwner ? 0 : leftOwner ? -1 : 1;
    };

    @Deprecated
    @Nullable
    public static CameraType findCameraByUid(@NonNull SessionState cache, @Nullable String cameraUid) {
        final List<CameraType> cameras = cache.getCameras();
        if (cameras == null || cameraUid == null) {
            return null;
        }
        synchronized (cameras) {
            for (CameraType camera : cameras) {
                if (camera != null && cameraUid.equalsIgnoreCase(camera.getUid())) {
                    return camera;
                }
            }
        }
        return null;

    }

    @Deprecated
    public static void removeCameraByUid(@NonNull SessionState cache, @Nullable String cameraUid) {
        if (cameraUid == null) {
            return;
        }

        // The tracker entry is dropped even when the camera list is missing.
        cache.getCameraTracker().removeCamera(cameraUid);
        final List<CameraType> cameras = cache.getCameras();
        if (cameras == null) {
            return;
        }
        synchronized (cameras) {
            for (int i = 0; i < cameras.size(); i++) {
                if (cameraUid.equalsIgnoreCase(cameras.get(i).getUid())) {
                    // Only the first matching camera is removed and announced with a CameraDeleted
                    // broadcast. The loop stops right after, so the shifted index is never read.
                    cameras.remove(i);
                    new CameraDeleted()
                            .setCameraUid(cameraUid)
                            .send();
                    break;
                }
            }
        }
    }

    @Deprecated
    @Nullable
    public static CameraType findCameraInApp(@Nullable String uid) {
        // Reads the app-wide session from the injector instead of taking one as an argument.
        final List<CameraType> cams = App.getInjector().getSessionState().getCameras();
        if (cams == null || uid == null) {
            return null;
        }
        synchronized (cams) {
            for (CameraType camera : cams) {
                if (uid.equalsIgnoreCase(camera.getUid())) {
                    return camera;
                }
            }
        }
        return null;
    }

    @NonNull
    public static String buildCameraUrl(@NonNull SessionState cache, @NonNull CameraType camera) {
        final SettingsStreamingType streaming = cache.getSettings().getStreaming();
        if (streaming != null && streaming.getAndroidProtocol() != null) {
            switch (streaming.getAndroidProtocol()) {
                case PROTO_HTTP:
                    return camera.getProtoHttpUrl();
                case PROTO_HTTPS:
                    return camera.getProtoHttpsUrl();
            }
        }
        // Used when there are no streaming settings or no Android protocol, or when the protocol
        // is neither HTTP nor HTTPS.
        return "proto://" + camera.getProtoUrl();
    }

}
