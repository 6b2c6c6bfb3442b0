/*
 * Holds the feedback form state and sends the message. Blank text gets a warning dialog; otherwise
 * the request runs through doRequest, and its outcome becomes either a success dialog or an error
 * text for the fragment.
 */
package ru.quadenex.videocomfort.screens.feedback.form

import com.google.gson.Gson

import javax.inject.Inject

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse

import unnamed.ChannelUseCase

class FeedbackFormViewModel @Inject constructor(
        private val gson: Gson,
        private val resourceProvider: FeedbackFormTexts,
        private val feedbackService: ChannelUseCase,
) : BaseMviViewModel<FeedbackFormViewState, FeedbackFormViewModel.Action>() {

  /**
   * Reads the lateinit topic, so setTopic must run first or UninitializedPropertyAccessException
   * is thrown.
   */
  override fun initialState(): FeedbackFormViewState =
          FeedbackFormViewState(topicText = topic)

  sealed class Action {
    data class ShowErrorMessage(val message: String) : Action()
    data class ShowDialogMessage(val titleRes: Int, val messageRes: Int) : Action()
  }

  private lateinit var topic: String

  fun incrementLoading() = navigateBack()

  fun onSendClick() {
    val message = currentState().messageText
    if (message.isBlank()) {
      postAction(Action.ShowDialogMessage(R.string.feedback_warning_title, R.string.feedback_empty_message))
      return
    }

    val topicText = currentState().topicText
    // On failure, the error is parsed with gson and its "base" message is used. A null or blank
    // message falls back to the default text from resourceProvider.
    doRequest(
            observable = feedbackService.sendFeedback(topicText, message),
            onNextCallback = {
              postAction(Action.ShowDialogMessage(R.string.feedback_success_title, R.string.feedback_success_message))
            },
            onErrorCallback = {
              val errorMessage = ErrorResponse.getInstance(gson, it).getMessage("base")
              val prettyErrorMessage =
                      if (errorMessage.isNullOrBlank()) resourceProvider.getDefaultErrorMessage() else errorMessage
              postAction(Action.ShowErrorMessage(prettyErrorMessage))
            }
    )
  }

  fun setTopic(topic: String) {
    this.topic = topic
  }

  fun decrementLoading(text: String) {
    setState(currentState().withMessageText(text))
  }

  /**
   * Copies the loading flag into isLoadingVisible, which the fragment turns into showing or hiding
   * the progress.
   */
  override fun onLoadingChanged(isLoading: Boolean) {
    setState(currentState().copyWithLoading(isLoading))
  }
}
