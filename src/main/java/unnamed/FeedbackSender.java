/*
 * Declares how feedback is sent: the given parameters go out, and the server's OK response arrives
 * through an Observable.
 */
package unnamed;

import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType;

import org.jetbrains.annotations.NotNull;

public interface FeedbackSender {

    @NotNull
    io.reactivex.Observable<ResponseOkType> sendFeedback(@NotNull UserFeedbacksPostV2ParamsType params);
}
