/*
 * Shows a star rating bar with send and close buttons, forwards their events to an activity-scoped
 * RatingMainViewModel, and redraws both controls from each RatingMainViewState. Bar changes go to
 * onRatingChanged, send passes the bar's current value to onSendButtonClick, and close calls
 * incrementLoading.
 */
package ru.quadenex.videocomfort.screens.rating.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller

class RatingMainFragment : BaseMviFragment<RatingMainViewState, RatingMainViewModel.Effect, RatingMainViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable {

    // Layout resource of the rating main screen
    override val layoutResId: Int = 2131558509

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RatingBar>(ViewIds.ratingMainBar)!!.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.onRatingChanged(rating)
        }
        requireView().findViewById<Button>(ViewIds.ratingPositiveOpenGPButton)!!.setOnClickListener {
            // Reads the bar rather than state, so the value sent is whatever the bar shows at the
            // moment of the click.
            viewModel.onSendButtonClick(requireView().findViewById<RatingBar>(ViewIds.ratingMainBar)!!.rating)
        }
        requireView().findViewById<Button>(ViewIds.ratingMainCloseButton)!!.setOnClickListener {
            viewModel.incrementLoading()
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its state.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): RatingMainViewModel =
        ViewModelProviders.of(requireActivity(), factory)[RatingMainViewModel::class.java]

    override fun renderState(state: RatingMainViewState) {
        requireView().findViewById<Button>(ViewIds.ratingPositiveOpenGPButton)!!.isEnabled = state.isSendButtonEnabled
        // The bar is set from the whole-number starsCount, so it shows the truncated rating kept
        // in state.
        requireView().findViewById<RatingBar>(ViewIds.ratingMainBar)!!.rating = state.starsCount.toFloat()
    }

    override fun handleAction(action: RatingMainViewModel.Effect) = Unit
}
