/*
 * Carries a camera's push notification state: whether push is enabled, whether it is snoozed, and
 * the snooze length in seconds. It is either copied from a non-null CameraOwnershipType model or
 * built from three values given directly. The fields are boxed and have no setters, so each may be
 * null when the second constructor receives null.
 */
package ru.quadenex.videocomfort.camerasettings;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.CameraOwnershipType;

public class CameraOwnershipPushSettings {

    public CameraOwnershipPushSettings(@NonNull CameraOwnershipType type){
        this.pushEnabled = type.getPushEnabled();
        this.pushSnoozed = type.getPushSnoozed();
        this.pushSnoozedSeconds = type.getPushSnoozedSeconds();
    }

    private Boolean pushEnabled;

    public Boolean getPushEnabled() {
        return pushEnabled;
    }

    public Boolean getPushSnoozed() {
        return pushSnoozed;
    }

    public Integer getPushSnoozedSeconds() {
        return pushSnoozedSeconds;
    }

    private Boolean pushSnoozed;

    private Integer pushSnoozedSeconds;

    public CameraOwnershipPushSettings(
            Boolean pushEnabled,
            Boolean pushSnoozed,
            Integer pushSnoozedSeconds
    ){
        this.pushEnabled =pushEnabled;
        this.pushSnoozed =pushSnoozed;
        this.pushSnoozedSeconds =pushSnoozedSeconds;
    }
}
