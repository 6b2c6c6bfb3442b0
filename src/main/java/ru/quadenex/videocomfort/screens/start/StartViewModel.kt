/*
 * Runs the app version check for the start screen and turns its outcome into state and effects.
 * incrementLoading clears any dialog and starts checkVersion through doRequest, and the base class
 * reports loading through onLoadingChanged. A normal result records the screen view and navigates
 * to main, while upgrade, warning and failures set a dialog instead. The dialog buttons then
 * either open the browser and close the screen, or go on as for a normal result.
 */
package ru.quadenex.videocomfort.screens.start

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.domain.interactor.version.MobileVersionInteractor
import ru.quadenex.videocomfort.metrics.CompositeMetrics
import ru.quadenex.videocomfort.metrics.MetricsProperty

class StartViewModel @Inject constructor(
    private val versionInteractor: MobileVersionInteractor,
    private val tracker: CompositeMetrics
) : BaseMviViewModel<StartViewState, StartEffect>() {

    /**
     * Read and cleared by trackPendingScreen; while it is false, that call does nothing.
     */
    private val screenTrackPending = AtomicBoolean(false)

    private fun checkMobileVersion() {
        doRequest(
            versionInteractor.checkVersion(),
            {
                when (it) {
                    MobileVersionInteractor.Result.NORMAL -> {
                        trackScreenView()
                    }
                    MobileVersionInteractor.Result.UPGRADE -> {
                        setDialog(StartViewState.StartDialog.UpgradeDialog)
                    }
                    MobileVersionInteractor.Result.WARNING -> {
                        setDialog(StartViewState.StartDialog.WarningDialog)
                    }
                }
            },
            {
                // A VcApiException shows the server's message, and any other failure shows a
                // generic error; both offer retry.
                if (it is VcApiException) {
                    setDialog(StartViewState.StartDialog.ServerError(it.message))
                } else {
                    setDialog(StartViewState.StartDialog.UnknownErrorDialog)
                }
            }
        )
    }

    private fun trackScreenView() {
        // Each way into main (normal result, Later, or a pending track) passes through here, so
        // the screen view is sent right before navigation.
        tracker.sendScreenView(MetricsProperty.Screen.START)
        postAction(StartEffect.NavigateToMain)
    }

    fun incrementLoading() {
        // A retry clears the error dialog first, so the loading render does not show it again.
        setDialog(null)
        checkMobileVersion()
    }

    fun trackPendingScreen() {
        if (screenTrackPending.get()) {
            trackScreenView()
            // Cleared after sending, so a later onStart does not send the screen view a second
            // time.
            screenTrackPending.set(false)
        }
    }

    fun onPositiveClick() {
        // The dialog is cleared before the effects, and OpenBrowser is posted before CloseScreen,
        // so the browser is launched before the activity finishes.
        setDialog(null)
        postAction(StartEffect.OpenBrowser)
        postAction(StartEffect.CloseScreen)
    }

    fun onNeutralClick() {
        setDialog(null)
        trackScreenView()
    }

    override fun initialState(): StartViewState {
        return StartViewState()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // copy keeps the current dialog, so loading and dialog change independently.
        setState(currentState().copy(isLoading = isLoading))
    }

    private fun setDialog(dialog: StartViewState.StartDialog?) {
        setState(currentState().copy(dialog = dialog))
    }

}
