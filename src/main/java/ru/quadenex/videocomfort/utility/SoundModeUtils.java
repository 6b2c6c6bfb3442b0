/*
 * Reads the device's do-not-disturb and ringer state.
 */
package ru.quadenex.videocomfort.utility;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class SoundModeUtils {
    /**
     * The result defaults to true. It is false only when, on M and above, the filter can be read
     * and equals 1, or when, below M, zen_mode reads as 0. A missing NotificationManager, an
     * unreadable setting or any exception also returns true.
     */
    public static boolean isDoNotDisturbActive(@NonNull Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null && notificationManager.getCurrentInterruptionFilter() == 1) {
                    return false;
                }
            } else {
                return Settings.Global.getInt(context.getContentResolver(), "zen_mode") != 0;
            }
        } catch (Throwable t) {
        }
        return true;
    }

    public static boolean isRingerModeNormal(@NonNull Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // False when the AudioManager is unavailable, and also for the silent and vibrate ringer
        // modes.
        return audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
