/*
 * Builds and sends feedback for a low rating: the message combines the star count taken from the
 * fragment with the typed text. Both send and close submit it before leaving the screen.
 */
package ru.quadenex.videocomfort.screens.rating.negative

import io.swagger.server.model.NopUserGroupsCreateParams
import javax.inject.Inject
import kotlin.properties.Delegates
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.ChannelUseCase

class RatingNegativeViewModel @Inject constructor(
    private val feedbackRepository: ChannelUseCase
) : BaseMviViewModel<RatingNegativeViewState, RatingNegativeViewModel.Effect>() {

    var rating: Int by Delegates.notNull()

    override fun initialState(): RatingNegativeViewState = RatingNegativeViewState()

    fun onSendButtonClick() {
        doRequest(
            feedbackRepository.sendFeedback(getSupportEmail(), buildMessage(currentState().messageText)),
            { },
            { }
        )

        navigateToDirections(RatingNegativeFragmentDirections.actionRatingNegativeFragmentToRatingFinishFragment())
    }

    fun onCloseButtonClick() {
        // Closing still sends feedback, with an empty message, so the text ends after the star
        // tag; it then goes back instead of to the finish screen.
        doRequest(feedbackRepository.sendFeedback(getSupportEmail(), buildMessage("")), { }, { })
        navigateBack()
    }

    // The B2B2C realm has its own feedback address
    private fun getSupportEmail(): String {
        return when (NopUserGroupsCreateParams.RealmEnum.NOP.value) {
            "b2b2c" -> "reviews@feedback.example"
            else -> "service@feedback.example"
        }
    }

    private fun buildMessage(message: String?): String {
        // Adds the plural only above one: rating 1 gives "1 star", 2 gives "2 stars", and 0 gives
        // "0 star".
        val stars = "$rating star${if (rating > 1) "s" else ""}"
        return "[Android] [Bad] [$stars] $message"
    }

    fun decrementLoading(messageText: String) {
        val state = currentState()
        // Skips equal text so the echo from renderState's setText causes no new state; the send
        // button is enabled only for non-empty text.
        if (state.messageText != messageText) {
            setState(state.withMessageText(messageText).withSendButtonEnabled(messageText.isNotEmpty()))
        }
    }

    override fun onLoadingCountChanged(count: Int) = Unit

    sealed class Effect
}
