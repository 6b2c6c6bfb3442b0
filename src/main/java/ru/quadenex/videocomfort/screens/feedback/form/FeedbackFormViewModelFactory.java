/*
 * Dagger factory that builds a new FeedbackFormViewModel on each get call from three providers: a
 * Gson, the form texts and a ChannelUseCase. Each one is fetched from its provider at that moment
 * rather than stored. create only wraps the constructor.
 */
package ru.quadenex.videocomfort.screens.feedback.form;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ChannelUseCase;

public final class FeedbackFormViewModelFactory implements Factory<FeedbackFormViewModel> {
    private final Provider<Gson> gsonProvider;
    private final Provider<FeedbackFormTexts> textsProvider;
    private final Provider<ChannelUseCase> feedbackSourceProvider;

    public FeedbackFormViewModelFactory(Provider<Gson> provider, Provider<FeedbackFormTexts> provider2, Provider<ChannelUseCase> provider3) {
        this.gsonProvider = provider;
        this.textsProvider = provider2;
        this.feedbackSourceProvider = provider3;
    }

    public static FeedbackFormViewModelFactory create(Provider<Gson> provider, Provider<FeedbackFormTexts> provider2, Provider<ChannelUseCase> provider3) {
        return new FeedbackFormViewModelFactory(provider, provider2, provider3);
    }

    @Override
    public FeedbackFormViewModel get() {
        // The values are passed in the order Gson, texts, ChannelUseCase, which must match the
        // parameter order of the FeedbackFormViewModel constructor.
        return new FeedbackFormViewModel(this.gsonProvider.get(), this.textsProvider.get(), this.feedbackSourceProvider.get());
    }
}
