/*
 * Factory for the intent that opens MainActivity with the CAMERAS action.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import ru.quadenex.videocomfort.activity.main.MainActivity;

public class CamerasIntent
        extends Intent {

    private CamerasIntent() {
    }

    public static Intent createCamerasIntent(@NonNull Context context) {
        // CLEAR_TOP finishes any activities stacked above an existing MainActivity in the task.
        return new Intent("ru.quadenex.videocomfort.action.CAMERAS", null, context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
