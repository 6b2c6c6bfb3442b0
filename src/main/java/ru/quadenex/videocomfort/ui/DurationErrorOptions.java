/*
 * Error options that replace the generic error text with a fixed warning when the server reports a
 * problem with "duration". The server messages come from ErrorUtils.getServerMessages. If they
 * have an entry for "duration", the message, buttons, theme and title are all overwritten.
 * Otherwise the plain ErrorOptions message lookup applies.
 */
package ru.quadenex.videocomfort.ui;

import androidx.annotation.NonNull;

import io.swagger.dmh.R;
import ru.quadenex.videocomfort.network.ErrorUtils;
import ru.quadenex.videocomfort.network.ServerMessages;

public class DurationErrorOptions extends ErrorOptions {
    /**
     * Overridden so code holding any ErrorOptions still gets the duration check when it calls
     * fromThrowable.
     */
    @Override
    public ErrorOptions fromThrowable(@NonNull Throwable throwable) {
        applyDurationError(throwable);
        return this;
    }

    public DurationErrorOptions applyDurationError(@NonNull Throwable throwable) {
        ServerMessages serverMessages = ErrorUtils.getServerMessages(throwable);

        if (serverMessages != null && serverMessages.hasMessageFor("duration")) {
            setMessageId(R.string.error_message_archive_duration);
            // Zero removes the details button set by the ErrorOptions constructor; the positive
            // button uses the platform's OK string.
            setNegativeId(0);
            setPositiveId(android.R.string.ok);
            setThemeId(R.style.ThemeOverlay_MaterialComponents_Dialog_Alert_ErrorMessage_Warning);
            setTitleId(R.string.warning);
        } else {
            // The fallback keeps the details button, error theme and error title set by the
            // constructors.
            super.fromThrowable(throwable);
        }

        return this;
    }
}
