/*
 * Immutable state of the negative rating screen; each with-method returns a copy with one field
 * replaced and leaves the original unchanged.
 */
package ru.quadenex.videocomfort.screens.rating.negative

data class RatingNegativeViewState(
    val isSendButtonEnabled: Boolean = false,
    val messageText: String = ""
) {

    fun withSendButtonEnabled(isSendButtonEnabled: Boolean): RatingNegativeViewState =
        copy(isSendButtonEnabled = isSendButtonEnabled)

    fun withMessageText(messageText: String): RatingNegativeViewState =
        copy(messageText = messageText)
}
