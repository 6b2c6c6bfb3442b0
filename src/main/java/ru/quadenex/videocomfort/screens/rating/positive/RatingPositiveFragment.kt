/*
 * Hosts the positive rating screen. Once the base fragment has built the view, it wires one button
 * to just leave the screen and another to open the app's store listing. renderState and
 * handleEvent do nothing, so the screen's look comes only from its layout.
 */
package ru.quadenex.videocomfort.screens.rating.positive

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment

class RatingPositiveFragment : BaseMviFragment<RatingPositiveHolder, RatingPositiveViewModel.Event, RatingPositiveViewModel>() {

    override fun createViewModel(factory: ViewModelProvider.Factory): RatingPositiveViewModel {
        return ViewModelProviders.of(this, factory).get(RatingPositiveViewModel::class.java)
    }

    override val layoutResId: Int = R.layout.fragment_rating_positive

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super.onViewCreated runs first. requireView() throws if there is no view yet, and !!
        // fails fast if an id is missing from the layout.
        requireView().findViewById<Button>(ViewIds.ratingPositiveCloseButton)!!.setOnClickListener {
            viewModel.close()
        }
        requireView().findViewById<Button>(ViewIds.ratingPositiveOpenGPButton)!!.setOnClickListener {
            // The fragment's context is passed because the view model starts the store activity
            // itself.
            viewModel.openStore(requireContext())
        }
    }

    override fun renderState(state: RatingPositiveHolder) {
    }

    override fun handleEvent(event: RatingPositiveViewModel.Event) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
