/*
 * Rating completion screen whose close and finish buttons both ask RatingFinishViewModel to leave
 * the screen. The view model's incrementLoading only calls navigateBack, so neither button changes
 * any state here.
 */
package ru.quadenex.videocomfort.screens.rating.finish

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller

class RatingFinishFragment : BaseMviFragment<RatingFinishHolder, RatingFinishViewModel.RatingFinishEvent, RatingFinishViewModel>(),
        AndroidInjectorInstaller.FragmentInjectable {
    override val layoutResId: Int = R.layout.fragment_rating_finish

    /**
     * Both listeners call the same view model method, so close and finish behave the same way.
     * Because of the !! operators, the layout must contain both button ids.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(ViewIds.ratingFinishCloseButton)!!.setOnClickListener {
            viewModel.incrementLoading()
        }

        view.findViewById<Button>(ViewIds.ratingFinishButton)!!.setOnClickListener {
            viewModel.incrementLoading()
        }
    }

    /**
     * ViewModelProviders scopes the view model to this fragment, so it survives configuration
     * changes.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): RatingFinishViewModel {
        return ViewModelProviders.of(this, factory).get(RatingFinishViewModel::class.java)
    }

    override fun handleAction(action: RatingFinishViewModel.RatingFinishEvent) {
    }

    override fun render(viewState: RatingFinishHolder) {
    }
}
