/*
 * Relays navigation and message events to observers through two LiveData streams. Producers call
 * the post methods, and observers get read-only LiveData from the getters, so only this class can
 * write values.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * Хранит LiveData с событиями навигации и сообщений.
 * События публикуются через postValue, поэтому их можно отправлять из любого потока.
 */
@ApplicationScope
class EventViewModel @Inject constructor() : ViewModel() {

    class NavigationEvent(val arguments: String, val destination: Bundle)

    class MessageEvent(val message: String)

    private val navigationEvents: MutableLiveData<NavigationEvent> = MutableLiveData()
    private val messageEvents: MutableLiveData<MessageEvent> = MutableLiveData()

    /**
     * postValue delivers on the main thread later, so several posts made before it runs collapse
     * into the last one, and observers may miss earlier events.
     */
    fun postNavigationEvent(event: NavigationEvent) {
        navigationEvents.postValue(event)
    }

    fun getNavigationEvents(): LiveData<NavigationEvent> {
        return navigationEvents
    }

    fun postMessageEvent(event: MessageEvent) {
        messageEvents.postValue(event)
    }

    fun getMessageEvents(): LiveData<MessageEvent> {
        return messageEvents
    }
}
