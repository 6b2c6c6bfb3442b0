/*
 * Loads feedback topics from PublicRepository into FeedbackTopicViewState and routes the screen's
 * actions. A failed load posts ShowErrorMessage, back navigates back, and a chosen topic opens the
 * feedback form.
 */
package ru.quadenex.videocomfort.screens.feedback.topic

import io.swagger.server.network.models.VcFeedbackTopicsGetType
import io.swagger.server.network.repository.PublicRepository

import javax.inject.Inject

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

class FeedbackTopicViewModel @Inject constructor(
    private val repository: PublicRepository,
    private val errorMessageProvider: FeedbackTopicTexts
): BaseMviViewModel<FeedbackTopicViewState, FeedbackTopicViewModel.ViewEffect>() {

    override fun initialState(): FeedbackTopicViewState = FeedbackTopicViewState()

    override fun onLoadingChanged(loading: Boolean) {
        setState(currentState().loading(loading))
    }

    override fun onRetry() {
        requestFeedbackTopics()
    }

    private fun requestFeedbackTopics() {
        // Each returned topic is mapped through FeedbackTopicNavigation into a list item, and a
        // null topics list becomes an empty list in FeedbackTopicViewState.list. The last lambda
        // posts an error effect that carries errorMessageProvider.title.
        doRequest(repository.vcFeedbackTopicsGet("mobile"), { get: VcFeedbackTopicsGetType ->
            val topics = get.feedbackTopics
            val works = topics?.map { FeedbackTopicNavigation.toFormDirections(it) }
            setState(currentState().list(works))
        }, { postAction(ViewEffect.ShowErrorMessage(errorMessageProvider.title)) })
    }

    fun onBackClick() {
        navigateBack()
    }

    fun openFeedbackForm(topic: String) {
        // The topic text is passed as the argument of the navigation action to the form.
        navigateToDirections(FeedbackTopicFragmentDirections.actionFeedbackTopicFragmentToFeedbackFormFragment(topic))
    }

    sealed class ViewEffect {
        data class ShowErrorMessage(val message: String): ViewEffect()
    }

    companion object
}
