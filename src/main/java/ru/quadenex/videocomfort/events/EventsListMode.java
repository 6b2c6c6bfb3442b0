package ru.quadenex.videocomfort.events;

/**
 * What the events feed lists: every event, or the bookmarks of select mode.
 */
public enum EventsListMode {
    ALL, SELECTION
}
