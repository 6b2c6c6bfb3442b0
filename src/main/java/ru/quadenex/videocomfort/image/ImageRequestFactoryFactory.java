/*
 * Stateless Dagger factory. getInstance always returns the one static instance, while each get
 * call creates a new ImageRequestFactory.
 */
package ru.quadenex.videocomfort.image;

import dagger.internal.Factory;

public final class ImageRequestFactoryFactory implements Factory<ImageRequestFactory> {
    private static final ImageRequestFactoryFactory instance = new ImageRequestFactoryFactory();

    public static ImageRequestFactoryFactory getInstance() {
        return instance;
    }

    @Override
    public ImageRequestFactory get() {
        return new ImageRequestFactory();
    }
}
