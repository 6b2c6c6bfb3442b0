/*
 * Broadcast for an added camera, whose action is this class's canonical name; isAdded recognises
 * it in received intents.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public class CameraAdded extends Camera {

    public static final String ACTION = CameraAdded.class.getCanonicalName();

    public CameraAdded() {
        super(ACTION);
    }

    /**
     * Ignores case; an intent with no action gives false.
     */
    public static boolean isAdded(@NonNull Intent intent) {
        return ACTION.equalsIgnoreCase(intent.getAction());
    }
}
