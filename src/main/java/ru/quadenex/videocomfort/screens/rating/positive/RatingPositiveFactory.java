/*
 * Provides RatingPositiveViewModel, which needs no dependencies. create() always returns one
 * shared factory, and each get() builds a new view model.
 */
package ru.quadenex.videocomfort.screens.rating.positive;

import dagger.internal.Factory;

public final class RatingPositiveFactory implements Factory<RatingPositiveViewModel> {
    private static final RatingPositiveFactory INSTANCE = new RatingPositiveFactory();

    public static RatingPositiveFactory create() {
        return INSTANCE;
    }

    @Override
    public RatingPositiveViewModel get() {
        return new RatingPositiveViewModel();
    }
}
