/*
 * Base for RoboSpice requests that call the server: each request gets the three-retry policy when
 * constructed, and subclasses use the helpers to turn a null result or an HTTP 401 into exceptions
 * that ApiRequestListener and ErrorUtils recognise.
 */
package ru.quadenex.videocomfort.network;

import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;
import com.octo.android.robospice.retry.RetryPolicy;

import retrofit2.Response;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;

public abstract class ApiRequest<RESULT> extends SpiceRequest<RESULT> {

    /**
     * Retry count 3 or 1, a 1000 ms delay and a backoff multiplier of 1, so the delay stays fixed
     * between tries.
     */
    public static final RetryPolicy LONG_RETRY_POLICY = new DefaultRetryPolicy(3, 1000, 1);
    public static final RetryPolicy SINGLE_RETRY_POLICY = new DefaultRetryPolicy(1, 1000, 1);

    public ApiRequest(Class<RESULT> clazz) {
        super(clazz);

        setRetryPolicy(LONG_RETRY_POLICY);
    }

    protected void validateNotNull(Object result) throws Exception {
        if (result == null) {
            // When this exception is the cause of the failure, ErrorUtils.getErrorMessage returns
            // this localized text.
            throw new ErrorMessageException(App.getInstance().getContext().getString(R.string.request_null_result_error));
        }
    }

    protected RESULT validateResult(RESULT result) throws Exception {
        validateNotNull(result);
        return result;
    }

    protected void checkHttpStatus(Response<?> response) throws Exception {
        if (response.code() == 401) {
            throw new UnauthorizedException();
        }
    }
}
