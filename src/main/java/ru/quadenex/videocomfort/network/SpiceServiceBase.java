/*
 * Base RoboSpice service that sets the library's log level when the class loads and supplies the
 * default notification RoboSpice asks for, creating an Android notification channel first on API
 * 26 and above.
 */
package ru.quadenex.videocomfort.network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.octo.android.robospice.SpiceService;

import roboguice.util.temp.Ln;

public abstract class SpiceServiceBase extends SpiceService {
    static {
        Ln.getConfig().setLoggingLevel(4);
    }

    @Override
    public Notification createDefaultNotification() {
        // The id comes from the runtime class, so each subclass gets its own channel, e.g. a
        // subclass FooService gets its full class name followed by " NotificationChannel".
        final String channelId = getClass().getName() + " NotificationChannel";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Created only when absent, so repeated calls reuse the channel; a null
            // NotificationManager just skips creation.
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "SpiceService Notification Channel", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this, channelId)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setTicker(null)
                    .setWhen(System.currentTimeMillis());

            notification = builder.build();
        } else {
            // Below API 26 channels do not exist, so NotificationCompat ignores the id and minimum
            // priority keeps the notification low instead.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setTicker(null)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MIN);

            notification = builder.build();
        }

        return notification;
    }
}
