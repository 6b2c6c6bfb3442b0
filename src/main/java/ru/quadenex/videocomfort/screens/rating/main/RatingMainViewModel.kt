/*
 * Holds the main rating screen's state and decides where a submitted rating leads. Four or five
 * stars reset the review prompt, send good-rating feedback and open the positive screen. Lower
 * ratings mark the prompt shown and open the negative screen with the star count.
 */
package ru.quadenex.videocomfort.screens.rating.main

import io.swagger.server.model.NopUserGroupsCreateParams
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.AppRatingStore
import unnamed.ChannelUseCase
import unnamed.ReviewPrompt

class RatingMainViewModel @Inject constructor(
    private val ratingPreferences: AppRatingStore,
    private val feedbackRepository: ChannelUseCase
) : BaseMviViewModel<RatingMainViewState, RatingMainViewModel.Effect>() {

    override fun initialState(): RatingMainViewState = RatingMainViewState()

    fun onRatingChanged(rating: Float) {
        // toInt truncates, so 3.7 stores 3 stars; the button is enabled for any value above zero,
        // so 0.5 enables it while storing 0.
        setState(
            currentState()
                .withStarsCount(rating.toInt())
                .withSendButtonEnabled(rating > 0)
        )
    }

    fun onSendButtonClick(rating: Float) {
        val stars = rating.toInt()
        // The truncated value decides: 3.9 gives stars 3 and takes the negative branch, while 4.0
        // gives the positive one.
        if (stars > 3) {
            ReviewPrompt.reset(ratingPreferences)
            // The B2B2C realm has its own feedback address
            val emailTo = when (NopUserGroupsCreateParams.RealmEnum.NOP.value) {
                "b2b2c" -> "reviews@feedback.example"
                else -> "service@feedback.example"
            }
            val emailSubject = "[Android] [Good] [$stars stars]"
            // Both callbacks are empty, so the send's outcome is not shown, and navigation is
            // issued right after doRequest returns rather than from a callback.
            doRequest(
                feedbackRepository.sendFeedback(emailTo, emailSubject),
                { },
                { }
            )

            navigateToDirections(RatingMainFragmentDirections.actionRatingMainFragmentToRatingPositiveFragment())
        } else {
            ReviewPrompt.markShown(ratingPreferences)
            navigateToDirections(RatingMainFragmentDirections.actionRatingMainFragmentToRatingNegativeFragment().apply {
                setRating(stars)
            })
        }
    }

    /**
     * Handles the close button: marks the prompt completed and leaves the screen without sending
     * anything.
     */
    fun incrementLoading() {
        ReviewPrompt.markCompleted(ratingPreferences)
        navigateBack()
    }

    override fun onLoadingCountChanged(count: Int) = Unit

    sealed class Effect
}
