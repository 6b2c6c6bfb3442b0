/*
 * Sends user feedback by handing the request body to UserApiRepository.userFeedbacksPostV2 and
 * returning that call's Observable unchanged. The class adds no mapping, retry or caching of its
 * own.
 */
package ru.quadenex.videocomfort.data.repository;

import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType;
import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.FeedbackSender;

public final class FeedbackRepository implements FeedbackSender {
    private final UserApiRepository userApiRepository;

    @Inject
    public FeedbackRepository(@NotNull UserApiRepository userApiRepository) {
        this.userApiRepository = userApiRepository;
    }

    @NotNull
    @Override
    public io.reactivex.Observable<ResponseOkType> sendFeedback(@NotNull UserFeedbacksPostV2ParamsType type) {
        // Whatever the API layer emits, including errors, reaches subscribers as is.
        return userApiRepository.userFeedbacksPostV2(type);
    }
}
