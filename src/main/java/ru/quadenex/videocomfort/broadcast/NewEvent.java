/*
 * Camera broadcast for a new event, whose action is the canonical class name.
 */
package ru.quadenex.videocomfort.broadcast;

public class NewEvent extends Camera {

    public static final String ACTION = NewEvent.class.getCanonicalName();

    public NewEvent() {
        super(ACTION);
    }

}
