/*
 * Keeps one nullable push-settings value in a lazily created shared instance, which
 * SettingsBaseFragment reads in onOwnershipChanged and clears in onDestroy.
 */
package ru.quadenex.videocomfort.camerasettings;

import androidx.annotation.Nullable;

class CameraSettingsHolder {
    private static CameraSettingsHolder instance;

    private @Nullable
    CameraOwnershipPushSettings state;

    static CameraSettingsHolder getInstance() {
        if (instance == null) {
            instance = new CameraSettingsHolder();
        }

        return instance;
    }

    void setState(@Nullable CameraOwnershipPushSettings state) {
        this.state = state;
    }

    @Nullable
    CameraOwnershipPushSettings getState() {
        return state;
    }
}
