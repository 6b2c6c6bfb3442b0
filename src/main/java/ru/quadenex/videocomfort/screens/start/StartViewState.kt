/*
 * Immutable start-screen state: whether the backdrop shows and which dialog, if any, is open;
 * every update goes through copy.
 */
package ru.quadenex.videocomfort.screens.start

data class StartViewState(
    val isLoading: Boolean = false,
    val dialog: StartDialog? = null
) {
    sealed class StartDialog {
        object WarningDialog : StartDialog()
        object UpgradeDialog : StartDialog()
        object UnknownErrorDialog : StartDialog()
        /**
         * Only server errors carry a message, and it may be null.
         */
        data class ServerError(val message: String?) : StartDialog()
    }
}
