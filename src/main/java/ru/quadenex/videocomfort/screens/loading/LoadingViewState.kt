/*
 * Immutable loading-screen state in which every field has a default, so the initial state is
 * empty, and dialog selects how an error is shown.
 */
package ru.quadenex.videocomfort.screens.loading

data class LoadingViewState(
        val environmentName: String? = null,
        val isLoading: Boolean = false,
        val dialog: LoadingDialog? = null
) {
    sealed class LoadingDialog {
        object Empty : LoadingDialog()
        data class ServerError(val message: String?) : LoadingDialog()
    }
}
