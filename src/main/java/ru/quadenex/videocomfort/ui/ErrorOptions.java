/*
 * Error-themed options with a details button as the negative button, filled from a Throwable.
 */
package ru.quadenex.videocomfort.ui;

import androidx.annotation.NonNull;

import io.swagger.dmh.R;
import ru.quadenex.videocomfort.network.ErrorUtils;

public class ErrorOptions extends ThemedOptions {
    public ErrorOptions() {
        setNegativeId(R.string.window_error_details_button);
    }

    /**
     * Uses the text from ErrorUtils.getErrorMessage when there is one, else the generic
     * unknown-error resource; the string setter clears any earlier message id.
     */
    public ErrorOptions fromThrowable(@NonNull Throwable throwable) {
        String errorMessage = ErrorUtils.getErrorMessage(throwable);
        if (errorMessage != null) {
            setMessage(errorMessage);
        } else {
            setMessageId(R.string.error_message_unknown);
        }
        return this;
    }
}
