package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType

/**
 * Sends the user's feedback (a topic and a message) to support.
 */
interface ChannelUseCase {
    fun sendFeedback(title: String, message: String): Observable<ResponseOkType>
}
