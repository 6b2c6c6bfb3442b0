/*
 * Completes a sign-out whatever the request outcome: failure and success both reach onRequestDone,
 * which clears the stored session and then opens the main activity.
 */
package ru.quadenex.videocomfort.network.server.user;

import android.content.Context;

import androidx.annotation.NonNull;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.utility.AppRestarter;

public class SignOutListener implements RequestListener<Boolean> {

    private final Context context;

    public SignOutListener(@NonNull Context context) {
        // Only the application context is kept, so the listener holds no reference to an activity
        // or view context passed in.
        this.context = context.getApplicationContext();
    }

    protected void onRequestDone() {
        AppPreferences.clearSession();
        AppRestarter.openMainActivity(getContext());
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onRequestFailure(@NonNull SpiceException e) {
        onRequestDone();
    }

    /**
     * The sign-out is tracked only on a true result; the local sign-out happens either way.
     */
    @Override
    public void onRequestSuccess(@NonNull Boolean result) {
        if (result) App.getInjector().getCurrentInjector().trackLogout();
        onRequestDone();
    }
}
