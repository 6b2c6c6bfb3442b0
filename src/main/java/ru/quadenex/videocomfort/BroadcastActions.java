package ru.quadenex.videocomfort;

public final class BroadcastActions {

    private BroadcastActions() {
    }

    /**
     * Lowercased canonical class name, so each action is ru.quadenex.videocomfort.broadcastactions
     * plus its suffix.
     */
    private static final String packagePrefix = BroadcastActions.class.getCanonicalName().toLowerCase();
    public static final String createBookmarkAction = packagePrefix + ".CREATE_BOOKMARK_BROADCAST";
    public static final String takeScreenshotAction = packagePrefix + ".TAKE_SCREENSHOT_BROADCAST";
}
