/*
 * Looks up the feedback form's text once, at construction, through ResourceProvider and keeps it.
 * getDefaultErrorMessage then returns the stored string with no further lookup.
 */
package ru.quadenex.videocomfort.screens.feedback.form;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class FeedbackFormTexts {

    @NotNull
    private final String title;

    @NotNull
    public final String getDefaultErrorMessage() {
        return this.title;
    }

    @Inject
    public FeedbackFormTexts(@NotNull ResourceProvider resourceProvider) {
        title = resourceProvider.getString(2131886849);
        resourceProvider.getString(2131886464);
    }
}
