/*
 * Static field setters that dependency injection uses to fill an EventsFilterFragment; the session
 * is stored in the fragment's cameraStore field.
 */
package ru.quadenex.videocomfort.events;

import dagger.MembersInjector;

import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.model.SessionState;

public abstract class EventsFilterFragmentInjector implements MembersInjector<EventsFilterFragment> {
    public static void injectApi(EventsFilterFragment instance, UsercamerasApi api) {
        instance.usercamerasApi = api;
    }

    public static void injectSession(EventsFilterFragment instance, SessionState session) {
        instance.cameraStore = session;
    }
}
