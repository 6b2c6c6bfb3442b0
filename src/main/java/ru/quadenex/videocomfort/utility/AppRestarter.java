/*
 * Two ways to bring the user back to the app's start. restartApp schedules the launcher activity
 * to start one second later through AlarmManager, then kills the current process. openMainActivity
 * starts MainActivity in a fresh task inside the running process.
 */
package ru.quadenex.videocomfort.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import androidx.annotation.NonNull;

import ru.quadenex.videocomfort.activity.main.MainActivity;

public class AppRestarter {

    public static void restartApp(@NonNull Context context) {
        Context appContext = context.getApplicationContext();

        final Intent intent = appContext.getPackageManager()
                .getLaunchIntentForPackage(appContext.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int requestCode = appContext.hashCode();
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, requestCode, intent, flags);

        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        int type = AlarmManager.RTC;
        long triggerAtMillis = System.currentTimeMillis() + 1000;
        alarmManager.set(type, triggerAtMillis, pendingIntent);

        // The alarm must already be set before this line, because the process ends here.
        Process.killProcess(Process.myPid());
    }

    public static void openMainActivity(@NonNull Context context) {
        // CLEAR_TASK together with NEW_TASK finishes the activities already in the task, so back
        // navigation cannot return to them.
        Intent intent = new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
