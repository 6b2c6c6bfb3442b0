/*
 * Static facade over one KeyValueStore holding app-wide flags and session values: quick-help
 * flags, the last opened camera, clip update and timeline start times, per-orientation timeline
 * preferences and a first-launch marker. init must run before any other method, because every
 * accessor reads the static prefs field, which stays null until then. clearSession wipes the
 * stored session keys and then resets caches, session state and notifications reached through
 * App.getInjector().
 */
package ru.quadenex.videocomfort;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.video.TimeLinePreferences;
import ru.quadenex.videocomfort.utility.TimeUtils2;

import unnamed.KeyValueStore;

@Deprecated
public class AppPreferences {

    @NonNull
    public static String getAppName(@NonNull Context context) {
        // Environment name prod selects one string resource and any other name selects the other,
        // so non-production builds show a different app name.
        String version = App.getInjector().getNetworkClient().getEnvironmentName();
        return version.equals("prod")
                ? context.getString(2131886927)
                : context.getString(2131886926);
    }

    private static KeyValueStore prefs;

    public static void init(Context context) {
        prefs = new KeyValueStore(context);
    }

    public static boolean isClipQuickHelpClosed() {
        return prefs.getBoolean("CREATE_CLIP_QUICK_HELP_CLOSED", false);
    }

    @Nullable
    public static TimeLinePreferences getLandscapePreferences() {
        return TimeLinePreferences.load(prefs, TimeLinePreferences.PrefType.LANDSCAPE);
    }

    @Nullable
    public static String getLastCameraUid() {
        return prefs.getString("last_camera_uid", null);
    }

    public static double getLastClipUpdate() {
        // Stored as whole micro-units, so reading divides by 1,000,000: a stored 1500000 comes
        // back as 1.5.
        return ((double) prefs.getLong("last_clip_update", 0L)) / 1000000;
    }

    public static Double getStartTime() {
        // -1 means no start time was saved and is passed on as null rather than as a number.
        long result = prefs.getLong("start", -1L);
        return TimeUtils2.millisToSeconds(result == -1 ? null : result);
    }

    @Nullable
    public static TimeLinePreferences getPortraitPreferences() {
        return TimeLinePreferences.load(prefs, TimeLinePreferences.PrefType.PORTRAIT);
    }

    @Deprecated
    public static int getSessionId() {
        return prefs.getInt("session_id", 0);
    }

    public static boolean isVideoQuickHelpClosed() {
        return prefs.getBoolean("video_quick_help_closed", false);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setClipQuickHelpClosed() {
        prefs.putBoolean("CREATE_CLIP_QUICK_HELP_CLOSED", true);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setVideoQuickHelpClosed() {
        prefs.putBoolean("video_quick_help_closed", true);
    }

    /**
     * Passing a null uid through setLastCameraUid also clears the saved start time and both
     * orientation timeline preferences, so timeline state goes with the session.
     */
    public static void clearSession() {
        clearSessionId();
        clearTokens();
        setLastCameraUid((String) null);
        setLastClipUpdate(0);
        MainActivity.TabPreferences.clearCurrentTab(App.getInjector().getContext());

        App.getInjector().getAppSettings().reset();
        App.getInjector().getCacheRepository().clear();
        App.getInjector().getCacheSettings().clear();
        ((NotificationManager) App.getInjector().getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    @SuppressLint("CommitPrefEdits")
    public static void setLastCameraUid(String uid) {
        prefs.putString("last_camera_uid", uid);
        // reset start-time each time the camera changes
        setStartTime((Double) null);
        TimeLinePreferences.clearAll(prefs);
    }

    public static void setLastClipUpdate(double timestamp) {
        // Rounds to the nearest micro-unit: 1.2345678 becomes 1234568 and reads back as 1.234568.
        prefs.putLong("last_clip_update", Math.round(timestamp * 1000000));
    }

    public static void setStartTime(Double seconds) {
        // When conversion yields null, -1 is stored, the sentinel getStartTime maps back to null.
        Long millis = TimeUtils2.secondsToMillis(seconds);
        if (millis == null) {
            millis = -1L;
        }
        prefs.putLong("start", millis);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setPortraitPreferences(@NonNull TimeLinePreferences portraitPreferences) {
        TimeLinePreferences.save(prefs, TimeLinePreferences.PrefType.PORTRAIT, portraitPreferences);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setLandscapePreferences(@NonNull TimeLinePreferences landscapePreferences) {
        TimeLinePreferences.save(prefs, TimeLinePreferences.PrefType.LANDSCAPE, landscapePreferences);
    }

    @SuppressLint("CommitPrefEdits")
    public static boolean isFirstLaunch() {
        // Reads and sets the flag in one call, so it returns true only on the first call while the
        // stored flag is unset; later calls return false.
        final boolean isAppHasLaunches = prefs.getBoolean("app_has_launches");
        if (!isAppHasLaunches) prefs.putBoolean("app_has_launches", true);
        return !isAppHasLaunches;
    }

    /**
     * 0 is what getSessionId returns when nothing is stored, so clearing writes that default.
     */
    private static void clearSessionId() {
        prefs.putInt("session_id", 0);
    }

    private static void clearTokens() {
        prefs.putString("vc_token", null);
        prefs.putString("dmh_token", null);
    }
}
