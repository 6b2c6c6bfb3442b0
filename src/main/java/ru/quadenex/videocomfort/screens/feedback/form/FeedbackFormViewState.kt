/*
 * Immutable state of the feedback form. withMessageText and copyWithLoading each return a copy
 * with one field changed and leave the original untouched.
 */
package ru.quadenex.videocomfort.screens.feedback.form

data class FeedbackFormViewState(
        val isLoadingVisible: Boolean = false,
        val topicText: String = "",
        val messageText: String = ""
) {
    fun withMessageText(text: String): FeedbackFormViewState =
            copy(messageText = text)

    fun copyWithLoading(isLoading: Boolean): FeedbackFormViewState = copy(isLoadingVisible = isLoading)
}
