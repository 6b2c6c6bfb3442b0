/*
 * Dagger factory for FeedbackTopicTexts. Each get call takes a ResourceProvider from the provider
 * and builds a new FeedbackTopicTexts, so the title lookup runs on every call. create just wraps
 * the constructor.
 */
package ru.quadenex.videocomfort.screens.feedback.topic;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quadenex.videocomfort.utility.ResourceProvider;

public final class FeedbackTopicTextsFactory implements Factory<FeedbackTopicTexts> {
    private final Provider<ResourceProvider> provider;

    public FeedbackTopicTextsFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static FeedbackTopicTextsFactory create(Provider<ResourceProvider> provider) {
        return new FeedbackTopicTextsFactory(provider);
    }

    @Override
    public FeedbackTopicTexts get() {
        return new FeedbackTopicTexts(this.provider.get());
    }
}
