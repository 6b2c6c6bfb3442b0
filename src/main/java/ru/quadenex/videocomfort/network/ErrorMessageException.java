package ru.quadenex.videocomfort.network;

/**
 * A request failed with a text meant for the user; ErrorUtils.getErrorMessage shows it.
 */
public class ErrorMessageException extends Exception {

    public ErrorMessageException(String message) {
        super(message);
    }
}
