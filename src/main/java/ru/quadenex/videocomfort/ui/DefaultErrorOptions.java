/*
 * Error options with a details button as negative and OK as positive; theme and title come from
 * ThemedOptions.
 */
package ru.quadenex.videocomfort.ui;

import io.swagger.dmh.R;

public class DefaultErrorOptions extends ErrorOptions {

    public DefaultErrorOptions() {
        setNegativeId(R.string.window_error_details_button);
        setPositiveId(R.string.button_ok);
    }
}
