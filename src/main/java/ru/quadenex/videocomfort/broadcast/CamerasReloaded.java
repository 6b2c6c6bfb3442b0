/*
 * Local broadcast, with no camera identifier, saying the camera list was reloaded. isReloaded
 * matches its canonical-name action case-insensitively.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public class CamerasReloaded extends Broadcast {

    public static final String ACTION = CamerasReloaded.class.getCanonicalName();

    public CamerasReloaded() {
        super(ACTION);
    }

    public static boolean isReloaded(@NonNull Intent intent) {
        return ACTION.equalsIgnoreCase(intent.getAction());
    }
}
