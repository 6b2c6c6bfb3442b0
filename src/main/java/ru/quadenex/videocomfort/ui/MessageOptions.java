/*
 * Error-themed options for plain messages, with a message-details negative button and an OK
 * positive one. withMessage sets the text and returns this type for chaining.
 */
package ru.quadenex.videocomfort.ui;

import androidx.annotation.NonNull;

import io.swagger.dmh.R;

public class MessageOptions extends ErrorOptions {
    public MessageOptions() {
        setNegativeId(R.string.window_message_details_button);
        setPositiveId(R.string.button_ok);
    }

    public MessageOptions withMessage(@NonNull String message) {
        super.setMessage(message);
        return this;
    }
}
