/*
 * Dagger factory that builds a new PtzViewModel on each get call from a CameraApi provider.
 */
package ru.quadenex.videocomfort.screens.video.ptz;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.CameraApi;

/**
 * Фабрика для производства класса PtzViewModel.
 */
public final class PtzViewModelFactory implements Factory<PtzViewModel> {

    private final Provider<CameraApi> useCaseProvider;

    public PtzViewModelFactory(Provider<CameraApi> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Static counterpart of the constructor.
     */
    public static PtzViewModelFactory create(Provider<CameraApi> useCaseProvider) {
        return new PtzViewModelFactory(useCaseProvider);
    }

    @Override
    public PtzViewModel get() {
        // The CameraApi is pulled from the provider anew on every call.
        return new PtzViewModel(useCaseProvider.get());
    }
}
