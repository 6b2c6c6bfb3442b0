/*
 * Declares one call that starts push-to-talk for a camera uid with the given parameters and emits
 * a UserCamerasPushToTalkPostType result through an Observable.
 */
package unnamed;

import io.swagger.server.model.UserCamerasPushToTalkPostParams;
import io.swagger.server.network.models.UserCamerasPushToTalkPostType;

import org.jetbrains.annotations.NotNull;

public interface PushToTalkApi {
    @NotNull
    io.reactivex.Observable<UserCamerasPushToTalkPostType> startPushToTalk(@NotNull String uid, @NotNull UserCamerasPushToTalkPostParams userCamerasPushToTalkPostParams);
}
