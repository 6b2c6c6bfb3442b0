package ru.quadenex.videocomfort.base.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R

/**
 * Base of the MVI screens: inflates the layout, builds the view model with the injected factory and
 * sends its state, one-off actions and routes to the screen.
 *
 * [S] - the view state, [A] - one-off actions, [VM] - the view model.
 *
 * Screens name their layout as [layoutResId], [layoutRes] or [layoutId], render the state in
 * [renderState] or [render], and take actions in [handleAction], [handleEffect] or [handleEvent].
 */
abstract class BaseMviFragment<S, A, VM : BaseMviViewModel<S, A>> : BaseFragment() {

    open val layoutResId: Int get() = layoutRes

    open val layoutRes: Int get() = layoutId

    open val layoutId: Int get() = 0

    /**
     * Built on first use, after injection in onAttach, and filled with the initial state.
     */
    val viewModel: VM by lazy {
        createViewModel(viewModelFactory).also { if (it.isStateEmpty()) it.resetState() }
    }

    abstract fun createViewModel(factory: ViewModelProvider.Factory): VM

    open fun renderState(state: S) = render(state)

    open fun render(state: S) {}

    open fun handleAction(action: A) = handleEffect(action)

    open fun handleEffect(effect: A) = handleEvent(effect)

    open fun handleEvent(event: A) {}

    /**
     * Set by [setActivityProgress]: the loading overlay is then the activity's progress bar, over the whole screen.
     */
    private var activityProgress = false

    fun setActivityProgress(enabled: Boolean) {
        activityProgress = enabled
    }

    /**
     * Shows or hides the loading overlay: the activity's progress bar after [setActivityProgress], else the screen's own.
     */
    fun setOverlayVisible(visible: Boolean) {
        if (!activityProgress) return showProgress(visible)
        activity?.findViewById<View>(R.id.progress_bar)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showProgress(visible: Boolean) = if (visible) showProgress() else hideProgress()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, Observer { renderState(it) })
        viewModel.actions.observe(viewLifecycleOwner, Observer { handleAction(it) })
        viewModel.routes.observe(viewLifecycleOwner, Observer { handleEvent2(it) })
    }

    override fun onStop() {
        // The activity's progress bar outlives the screen, so it is hidden when the screen stops.
        if (activityProgress) setOverlayVisible(false)
        super.onStop()
    }
}
