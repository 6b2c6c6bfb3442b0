/*
 * One-shot commands the start view model posts and the fragment carries out in handleAction.
 */
package ru.quadenex.videocomfort.screens.start

sealed class StartEffect {
    object NavigateToMain : StartEffect()
    object OpenBrowser : StartEffect()
    object OpenIntent : StartEffect()
    object CloseScreen : StartEffect()
}
