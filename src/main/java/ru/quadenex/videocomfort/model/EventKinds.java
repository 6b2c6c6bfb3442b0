package ru.quadenex.videocomfort.model;

/**
 * Event kinds the events list treats specially.
 */
public final class EventKinds {
    public static final Integer BOOKMARK = EventKindCache.KIND_SPECIAL_40000;

    private EventKinds() {
    }
}
