/*
 * A ViewModel that posts SharedAction events into a SingleLiveEvent and exposes them as LiveData.
 * MessageEvent carries the message text.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.quadenex.videocomfort.utility.SingleLiveEvent
import javax.inject.Inject

/** Passes one-time messages between screens (e.g. "clip created"). */
class SharedViewModel @Inject constructor() : ViewModel() {

    private val messageData = SingleLiveEvent<SharedAction>()
    /**
     * Exposed only as the read-only LiveData type, so other classes must publish through
     * postMessageEvent.
     */
    val messageEvents: LiveData<SharedAction> = messageData

    fun postMessageEvent(event: SharedAction) {
        messageData.postValue(event)
    }

    sealed class SharedAction {
        abstract val message: String
    }

    data class MessageEvent(override val message: String) : SharedAction()
}
