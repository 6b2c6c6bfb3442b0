/*
 * Dagger factory for FeedbackFormTexts. Each get call takes a ResourceProvider from the provider
 * and builds a new FeedbackFormTexts, so the string lookups run again on every call. create is a
 * static shorthand for the constructor.
 */
package ru.quadenex.videocomfort.screens.feedback.form;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class FeedbackFormTextsFactory implements Factory<FeedbackFormTexts> {
    private final Provider<ResourceProvider> provider;

    public FeedbackFormTextsFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static FeedbackFormTextsFactory create(Provider<ResourceProvider> provider) {
        return new FeedbackFormTextsFactory(provider);
    }

    @Override
    public FeedbackFormTexts get() {
        return new FeedbackFormTexts(this.provider.get());
    }
}
