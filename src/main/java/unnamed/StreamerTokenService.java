/*
 * Fetches a streamer token for a camera id and emits the server's response through an RxJava
 * Observable.
 */
package unnamed;

import io.swagger.server.network.models.UserCamerasStreamerTokenGetResponseType;

import org.jetbrains.annotations.NotNull;

public interface StreamerTokenService {
    @NotNull
    io.reactivex.Observable<UserCamerasStreamerTokenGetResponseType> fetchStreamerToken(@NotNull String cameraId);
}
