/*
 * Drives the loading screen by storing the environment name, requesting initial data from
 * LoadingSource and turning the result into state, navigation or a Finished event. On success it
 * calls stopListening and then release on the router before it posts Finished. A failure leads to
 * a server-error dialog, the confirm-email screen or an empty dialog, depending on the exception
 * type.
 */
package ru.quadenex.videocomfort.screens.loading

import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.network.server.user.EmailIsNotConfirmedException
import unnamed.CameraListener
import unnamed.LoadingSource
import unnamed.ServerConfig

class LoadingViewModel @Inject constructor(
    private val environmentStore: ServerConfig,
    private val loadingSource: LoadingSource,
    private val router: CameraListener

) : BaseMviViewModel<LoadingViewState, LoadingEvent>() {
    /**
     * The environment name goes into state before the request starts, so the button label is set
     * even if loading fails.
     */
    fun incrementLoading() {
        val name = environmentStore.environmentName
        setState(currentState().copy(environmentName = name))

        loadInitialData()
    }

    /**
     * Overridden hook from the base view model that copies the loading flag into state, and render
     * shows the backdrop while this flag is true.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState().copy(isLoading = isLoading))
    }

    fun openEnvironmentList() {
        val action = LoadingFragmentDirections.openAlternate()
        navigateToDirections(action)
    }

    private fun showDialog(loadingDialog: LoadingViewState.LoadingDialog) {
        setState(currentState().copy(dialog = loadingDialog))
    }

    override fun initialState(): LoadingViewState {
        return LoadingViewState()
    }

    private fun loadInitialData() {
        doRequestSingle(loadingSource.loadData(), {
            router.stopListening()
            router.release()
            postAction(LoadingEvent.Finished)
        }, { t ->
            if (t is VcApiException) {
                showDialog(LoadingViewState.LoadingDialog.ServerError(t.message))
            }
            else if (t is EmailIsNotConfirmedException) {
                val action = LoadingFragmentDirections.replaceConfirmEmail()
                navigateToDirections(action)
            }
            else {
                showDialog(LoadingViewState.LoadingDialog.Empty)
            }
        })
    }

}
