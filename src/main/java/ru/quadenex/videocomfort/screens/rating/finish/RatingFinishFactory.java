/*
 * Provides RatingFinishViewModel, which needs no dependencies. One shared factory instance serves
 * every create() call, while each get() builds a new view model.
 */
package ru.quadenex.videocomfort.screens.rating.finish;

import dagger.internal.Factory;

public final class RatingFinishFactory implements Factory<RatingFinishViewModel> {
    private static final RatingFinishFactory INSTANCE = new RatingFinishFactory();

    public static RatingFinishFactory create() {
        return INSTANCE;
    }

    @Override
    public RatingFinishViewModel get() {
        return new RatingFinishViewModel();
    }
}
