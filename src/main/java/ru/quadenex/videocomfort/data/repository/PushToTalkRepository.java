/*
 * Starts push-to-talk for a camera by forwarding the camera id and request parameters to
 * UserCamerasApiRepository and returning its Observable of the response type.
 */
package ru.quadenex.videocomfort.data.repository;

import io.swagger.server.model.UserCamerasPushToTalkPostParams;
import io.swagger.server.network.models.UserCamerasPushToTalkPostType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.PushToTalkApi;

public final class PushToTalkRepository implements PushToTalkApi {
    private final UserCamerasApiRepository userCamerasApiRepository;

    @Inject
    public PushToTalkRepository(@NotNull UserCamerasApiRepository userCamerasApiRepository) {
        this.userCamerasApiRepository = userCamerasApiRepository;
    }

    @NotNull
    @Override
    public io.reactivex.Observable<UserCamerasPushToTalkPostType> startPushToTalk(@NotNull String cameraId, @NotNull UserCamerasPushToTalkPostParams type) {
        // The interface name startPushToTalk maps onto the API call userCamerasPushToTalkPost, and
        // the result is not changed.
        return userCamerasApiRepository.userCamerasPushToTalkPost(cameraId, type);
    }
}
