/*
 * Dagger factory for ImageLoader. Each get call asks the stored Context provider for a context and
 * builds a new loader, so nothing is cached here.
 */
package ru.quadenex.videocomfort.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
    private final Provider<Context> contextProvider;

    public ImageLoaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ImageLoaderFactory create(Provider<Context> contextProvider) {
        return new ImageLoaderFactory(contextProvider);
    }

    @Override
    public ImageLoader get() {
        return new ImageLoader(contextProvider.get());
    }
}
