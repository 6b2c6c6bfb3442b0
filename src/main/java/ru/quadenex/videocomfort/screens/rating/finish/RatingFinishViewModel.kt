/*
 * View model for the rating finish screen. Its only action, incrementLoading, navigates back, and
 * its state starts as a default RatingFinishHolder.
 */
package ru.quadenex.videocomfort.screens.rating.finish

import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

class RatingFinishViewModel @Inject constructor(
) : BaseMviViewModel<RatingFinishHolder, RatingFinishViewModel.RatingFinishEvent>() {

    fun incrementLoading() {
        navigateBack()
    }

    sealed class RatingFinishEvent

    override fun initialState(): RatingFinishHolder {
        return RatingFinishHolder()
    }

    override fun onLoadingCountChanged(count: Int) {

    }
}
