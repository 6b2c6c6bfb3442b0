package ru.quadenex.videocomfort.model;

/**
 * Event kinds the calendar treats specially: bookmarks, and the kind that never marks a day.
 */
public final class EstoreKinds {
    public static final int EVENT_KIND_BOOKMARK = 40000;
    public static final int EVENT_KIND_EXCLUDED = 10000;

    private EstoreKinds() {
    }
}
