/*
 * Pulls the raw error body text out of a failure. A Retrofit HttpException has its error body read
 * from the HTTP response. A VcApiException whose cause is a swagger ApiException gives that
 * exception's stored response body. Any other throwable, or a missing body or cause, yields null.
 */
package ru.quadenex.videocomfort.extensions;

import io.swagger.server.ApiException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import ru.quadenex.videocomfort.data.network.VcApiException;

public final class ErrorBodyKt {
    @Nullable
    public static final String getErrorResponseBody(@NotNull Throwable receiver) {
        try {
            if (receiver instanceof HttpException) {
                ResponseBody responseBody = ((HttpException) receiver).response().errorBody();
                // string() reads the whole body. An I/O error raised here is caught below and
                // passed on unchanged.
                return responseBody != null ? responseBody.string() : null;
            }
            if (receiver instanceof VcApiException) {
                Throwable cause = receiver.getCause();
                // Only a cause of type ApiException is used. Any other cause, or no cause at all,
                // ends with a null result.
                if (!(cause instanceof ApiException)) {
                    cause = null;
                }
                ApiException apiException = (ApiException) cause;
                if (apiException != null) {
                    return apiException.getResponseBody();
                }
                return null;
            }
            return null;
        } catch (Throwable throwable) {
            // rethrow never returns normally, so this throw only closes the path. The caller sees
            // the original throwable with its own type.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as I/O errors while reading the body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves this method as
        // it is.
        throw (T) thrown;
    }
}
