/*
 * Fetches a streamer token for a camera by forwarding the camera id to
 * UserCamerasApiRepository.userCamerasStreamerTokenGet and returning its Observable of the
 * response type.
 */
package ru.quadenex.videocomfort.data.repository;

import io.swagger.server.network.models.UserCamerasStreamerTokenGetResponseType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.StreamerTokenService;

public final class StreamerTokenRepository implements StreamerTokenService {
    private final UserCamerasApiRepository userCamerasApiRepository;

    @Inject
    public StreamerTokenRepository(@NotNull UserCamerasApiRepository userCamerasApiRepository) {
        this.userCamerasApiRepository = userCamerasApiRepository;
    }

    @NotNull
    @Override
    public io.reactivex.Observable<UserCamerasStreamerTokenGetResponseType> fetchStreamerToken(@NotNull String cameraId) {
        // Nothing is stored or cached here, so each subscription gets whatever the API layer
        // returns at that moment.
        return userCamerasApiRepository.userCamerasStreamerTokenGet(cameraId);
    }
}
