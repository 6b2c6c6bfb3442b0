/*
 * Dagger factory that builds a new FeedbackTopicViewModel on every get call. It passes the
 * PublicRepository and FeedbackTopicTexts taken from its two providers at that moment. Nothing is
 * cached here, so whether instances are shared depends on how the providers are bound. create is a
 * static shorthand for the constructor.
 */
package ru.quadenex.videocomfort.screens.feedback.topic;

import dagger.internal.Factory;

import io.swagger.server.network.repository.PublicRepository;

import javax.inject.Provider;

public final class FeedbackTopicViewModelFactory implements Factory<FeedbackTopicViewModel> {
    private final Provider<PublicRepository> repositoryProvider;
    private final Provider<FeedbackTopicTexts> textsProvider;

    public FeedbackTopicViewModelFactory(Provider<PublicRepository> provider, Provider<FeedbackTopicTexts> provider2) {
        this.repositoryProvider = provider;
        this.textsProvider = provider2;
    }

    public static FeedbackTopicViewModelFactory create(Provider<PublicRepository> provider, Provider<FeedbackTopicTexts> provider2) {
        return new FeedbackTopicViewModelFactory(provider, provider2);
    }

    @Override
    public FeedbackTopicViewModel get() {
        return new FeedbackTopicViewModel(this.repositoryProvider.get(), this.textsProvider.get());
    }
}
