/*
 * Factory for the intent that opens MainActivity with the VIDEO action, carrying the camera uid
 * and an optional start as extras.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.activity.main.MainActivity;

public class VideoIntent
        extends Intent {

    private VideoIntent() {
    }

    @NonNull
    public static Intent createVideoIntent(
            @NonNull Context context,
            @NonNull String cameraUid,
            @Nullable Double start
    ) {
        // start is a Double, so it goes through the Serializable overload of putExtra. A null
        // start is therefore stored as a null extra rather than unboxed.
        return new Intent("ru.quadenex.videocomfort.action.VIDEO", null, context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("CAMERA_UID", cameraUid)
                .putExtra("START", start);
    }
}
