/*
 * Keeps a separate Android Bundle of values for each camera, keyed by camera uid, and creates it
 * only on the first write. Reads and removals never create a bundle, and retainCameras drops the
 * bundles of cameras that are missing from a given list.
 */
package ru.quadenex.videocomfort.model;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BundleCache {

    private final Map<String, Bundle> bundles = new ConcurrentHashMap<>();


    /**
     * Synchronized so that two concurrent writers for the same new uid share one bundle rather
     * than each storing its own.
     */
    @NonNull
    private synchronized Bundle getOrCreateBundle(@NonNull String cameraUid) {
        Bundle bundle = bundles.get(cameraUid);
        if (bundle == null) {
            bundle = new Bundle();
            bundles.put(cameraUid, bundle);
        }
        return bundle;
    }

    public void clearAll() {
        bundles.clear();
    }

    public void retainCameras(@NonNull List<CameraType> cameraList) {
        // Works on a copy of the keys: with {a, b, c} cached and a list holding a and c, only b
        // stays in the copy and is removed.
        Set<String> cameraUids = new HashSet<>(bundles.keySet());
        for (CameraType cameraType : cameraList) {
            cameraUids.remove(cameraType.getUid());
        }

        for (String uid : cameraUids) {
            bundles.remove(uid);
        }
    }

    public void removeValue(@NonNull String cameraUid, @NonNull String key) {
        Bundle bundle = bundles.get(cameraUid);
        if (bundle != null) {
            bundle.remove(key);
        }
    }

    @Nullable
    public Boolean getBoolean(@NonNull String cameraUid, @NonNull String key) {
        Bundle bundle = bundles.get(cameraUid);
        // Gives null both when the camera has no bundle and when the key was never stored or was
        // stored as null.
        return bundle != null ? (Boolean) bundle.getSerializable(key) : null;
    }

    public void putBoolean(@NonNull String cameraUid, @NonNull String key, @Nullable Boolean value) {
        getOrCreateBundle(cameraUid).putSerializable(key, value);
    }

    public void removeCamera(@NonNull String cameraUid) {
        bundles.remove(cameraUid);
    }
}
