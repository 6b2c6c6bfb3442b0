/*
 * BaseArguments wrapper that reads and writes a camera uid under the key camera_uid.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CameraArgs extends BaseArguments {
    public CameraArgs() {
        super();
    }

    public CameraArgs(@Nullable Bundle extras) {
        super(extras);
    }

    @NonNull
    public String getCameraUid() {
        String value = findCameraUid();
        // Strict accessor that throws RuntimeException when the uid is missing. findCameraUid
        // returns null for the same case.
        if (value == null) throw missingParameterException("camera_uid");
        return value;
    }

    @Nullable
    public String findCameraUid() {
        return getString2("camera_uid");
    }

    public CameraArgs setCameraUid(@NonNull String value) {
        putString2("camera_uid", value);
        return this;
    }

}
