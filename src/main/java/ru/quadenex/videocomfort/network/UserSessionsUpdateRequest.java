/*
 * Sends the device's current environment (time zone, language, screen size and density, OS and app
 * versions, model) to the server for the stored session, synchronously inside RoboSpice's
 * loadDataFromNetwork, under ApiRequest's three-retry policy.
 */
package ru.quadenex.videocomfort.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserSessionsUpdateParams;

import java.util.Locale;

import org.joda.time.DateTimeZone;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.AppPreferences;

public class UserSessionsUpdateRequest extends ApiRequest<Void> {

    private final UserApi userApi;

    public UserSessionsUpdateRequest(@NonNull UserApi userApi) {
        super(Void.class);
        this.userApi = userApi;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        int sessionId = AppPreferences.getSessionId();

        // Session id 0 counts as no session: nothing is sent and the request still succeeds with
        // null.
        if (sessionId != 0) {

            UserSessionsUpdateParams params = new UserSessionsUpdateParams();

            params.setTimezone(DateTimeZone.getDefault().getID());
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

            params.setLocale(Locale.getDefault().getLanguage());
            // System-wide metrics, not tied to the app's context; a display 1080 wide and 1920
            // high gives "1080x1920".
            params.setScreenResolution(String.format(Locale.getDefault(), "%dx%d", displayMetrics.widthPixels, displayMetrics.heightPixels));
            // xdpi is a float, so 420 dots per inch is sent as "420.0dpi".
            params.setScreenDpi(displayMetrics.xdpi + "dpi");
            params.setPlatform("Android");
            params.setOsVersion(Build.VERSION.RELEASE);
            try {
                Context context = App.getInstance().getContext();
                params.setAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            params.setDeviceModel(Build.MODEL);

            userApi.userSessionsUpdate(params, sessionId).execute();
        }

        return null;
    }
}
