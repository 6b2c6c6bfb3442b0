/*
 * One-shot event the loading view model posts once the initial data has loaded successfully.
 */
package ru.quadenex.videocomfort.screens.loading

sealed class LoadingEvent {
    object Finished : LoadingEvent()
}
