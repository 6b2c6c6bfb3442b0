package ru.quadenex.videocomfort.screens.rating.main

/**
 * Immutable screen state; the with functions return changed copies for setState and leave the
 * current state untouched.
 */
data class RatingMainViewState(
    val isSendButtonEnabled: Boolean = false,
    val starsCount: Int = 0
) {
    fun withSendButtonEnabled(sendButtonEnabled: Boolean) =
        copy(isSendButtonEnabled = sendButtonEnabled)

    fun withStarsCount(starsCount: Int) =
        copy(starsCount = starsCount)
}
