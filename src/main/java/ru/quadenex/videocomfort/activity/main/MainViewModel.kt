package ru.quadenex.videocomfort.activity.main

import io.swagger.server.network.repository.PublicRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

/**
 * MainActivity's view model. It has no state of its own; it asks the server for its health, and
 * when the service is not "ok", the server's message is shown to the user as a warning.
 */
class MainViewModel @Inject constructor(
    private val repository: PublicRepository
) : BaseMviViewModel<EmptyMainEvent, MainViewModel.MainViewEffect>() {

    override fun initialState(): EmptyMainEvent = EmptyMainEvent()

    /**
     * Runs the health check. It does not count as loading, and a failed check shows nothing.
     */
    fun incrementLoading() {
        doRequest(repository.requestServiceHealth(), false, {
            val message = it.message
            if (!"ok".equals(it.status, ignoreCase = true) && !message.isNullOrBlank()) {
                postAction(MainViewEffect.ShowServiceHealth(message))
            }
        })
    }

    sealed class MainViewEffect {
        data class ShowServiceHealth(val message: String) : MainViewEffect()
    }
}
