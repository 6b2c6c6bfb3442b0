/*
 * Local broadcast for a deleted camera. Its action is the class's canonical name, which isDeleted
 * compares case-insensitively.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public class CameraDeleted extends Camera {

    public static final String ACTION = CameraDeleted.class.getCanonicalName();

    public CameraDeleted() {
        super(ACTION);
    }

    public static boolean isDeleted(@NonNull Intent intent) {
        return ACTION.equalsIgnoreCase(intent.getAction());
    }
}
