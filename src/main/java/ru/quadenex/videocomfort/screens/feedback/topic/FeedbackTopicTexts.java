/*
 * Looks up the topic screen's title once, when constructed, through ResourceProvider. getTitle
 * returns the stored string without further lookups.
 */
package ru.quadenex.videocomfort.screens.feedback.topic;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class FeedbackTopicTexts {

    @NotNull
    private final String title;

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Inject
    public FeedbackTopicTexts(@NotNull ResourceProvider resourceProvider) {
        this.title = resourceProvider.getString(2131886742);
    }
}
