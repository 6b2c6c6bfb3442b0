/*
 * Holds the immutable screen state. loading and list each return a copy with one field changed,
 * and list turns null into an empty list.
 */
package ru.quadenex.videocomfort.screens.feedback.topic

data class FeedbackTopicViewState(
    val isLoadingVisible: Boolean = false,
    val listState: List<FeedbackTopicItem> = emptyList()
) {

    fun loading(loading: Boolean) = copy(isLoadingVisible = loading)
    fun list(list: List<FeedbackTopicItem>?) = copy(listState = list ?: emptyList())
}
