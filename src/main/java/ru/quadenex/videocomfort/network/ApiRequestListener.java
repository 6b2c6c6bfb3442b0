/*
 * Base RoboSpice listener that splits failures in two: an unauthorised failure clears the stored
 * session and reopens the main activity, while any other failure goes to the subclass's
 * handleError; successes reach handleSuccess, which does nothing by default.
 */
package ru.quadenex.videocomfort.network;

import androidx.annotation.NonNull;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.AppPreferences;
import ru.quadenex.videocomfort.utility.AppRestarter;

public abstract class ApiRequestListener<RESULT> implements RequestListener<RESULT> {

    private final String tag;

    public ApiRequestListener() {
        this.tag = null;
    }

    public ApiRequestListener(@NonNull String tag) {
        this.tag = tag;
    }

    @Override
    public final void onRequestFailure(@NonNull SpiceException spiceException) {
        // Covers both ways a 401 arrives: an ApiException with code 401 from the generated client,
        // or an UnauthorizedException thrown by ApiRequest.checkHttpStatus; handleError is then
        // never called.
        if (ErrorUtils.getErrorCode(spiceException) == 401 || spiceException.getCause() instanceof UnauthorizedException) {
            AppPreferences.clearSession();
            AppRestarter.openMainActivity(App.getInstance().getContext());
        } else {
            handleError(spiceException);
        }
    }

    public abstract void handleError(@NonNull SpiceException spiceException);

    /**
     * Hands a result to handleSuccess, which subclasses override; a subclass may also override
     * this method itself.
     */
    @Override
    public void onRequestSuccess(RESULT result) {
        handleSuccess(result);
    }

    public void handleSuccess(RESULT result) {
    }
}
