/*
 * Loading screen that shows a backdrop while initial data loads, labels a button with the current
 * environment name, and hands off to the main activity when loading finishes. State arrives from
 * LoadingViewModel in render, and one-shot LoadingEvent values arrive in handleAction. The
 * environment button opens the environment list through the view model.
 */
package ru.quadenex.videocomfort.screens.loading

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.RootScreen
import ru.quadenex.videocomfort.activity.main.MainActivity
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller

class LoadingFragment : BaseMviFragment<LoadingViewState, LoadingEvent, LoadingViewModel>(), AndroidInjectorInstaller.FragmentInjectable, RootScreen {
    override val layoutResId: Int = R.layout.fragment_loading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(ViewIds.environmentButton)!!.setOnClickListener {
            viewModel.openEnvironmentList()
        }

        // Loading starts only on first creation, because after a restore the view model kept by
        // ViewModelProviders already holds the state, so the request is not repeated.
        if (savedInstanceState == null) {
            viewModel.incrementLoading()
        }
    }

    override fun render(viewState: LoadingViewState) {
        if (viewState.isLoading)
            showBackdrop()
        else
            hideBackdrop()

        with(view!!.findViewById<Button>(ViewIds.environmentButton)!!) {
            text = viewState.environmentName
        }
    }

    override fun handleAction(action: LoadingEvent) {
        // The handoff is skipped when the fragment is no longer attached to an activity.
        when (action) {
            is LoadingEvent.Finished -> activity?.let { (it as MainActivity).openInitialScreen() }
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): LoadingViewModel {
        return ViewModelProviders.of(this, factory).get(LoadingViewModel::class.java)
    }
}
