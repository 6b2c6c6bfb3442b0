/*
 * Shows the start screen's loading backdrop and version dialogs from StartViewModel state, and
 * carries out its one-off effects. On first creation it asks the view model to check the app
 * version, and restored views skip that step. renderState closes any open dialog and then builds
 * one from state.dialog, so at most one dialog is up at a time. Dialog buttons call back into the
 * view model, which clears the dialog and posts the effects that handleAction runs.
 */
package ru.quadenex.videocomfort.screens.start

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import ru.quadenex.core.extensions.CastHelper
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.activity.main.MainActivity
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.utility.ExternalLinks

class StartFragment : BaseMviFragment<StartViewState, StartEffect, StartViewModel>(), AndroidInjectorInstaller.FragmentInjectable {

    override val layoutResId: Int = R.layout.fragment_start

    @Inject
    lateinit var intentUtils: CastHelper

    /**
     * Holds the dialog now on screen, so a new render or onStop can dismiss it before another one
     * appears.
     */
    private var dialog: AlertDialog? = null

    override fun onStart() {
        super.onStart()
        // Lets the view model send a screen view it held back, when its pending flag is set.
        viewModel.trackPendingScreen()
    }

    override fun onStop() {
        // Keeps the dialog from outliving the visible fragment, while the state still holds it so
        // a later render can show it again.
        dialog?.dismiss()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh start runs the check, because after recreation the fragment-scoped view
        // model still holds the earlier state.
        if (savedInstanceState == null) {
            viewModel.incrementLoading()
        }
    }

    override fun renderState(state: StartViewState) {
        if (state.isLoading) {
            showBackdrop()
        } else {
            hideBackdrop()
        }
        // Dismissing first means rendering the same dialog state again replaces the old window
        // instead of stacking a second one, and a null dialog just closes it.
        dialog?.dismiss()
        state.dialog?.let { showDialog(it) }
    }

    override fun handleAction(action: StartEffect) {
        // NavigateToMain casts the host to MainActivity, so this fragment must be hosted there or
        // the cast throws.
        when (action) {
            is StartEffect.NavigateToMain -> activity?.let { (it as MainActivity).resumeStart() }
            is StartEffect.OpenBrowser -> ExternalLinks.openBrowser(requireContext())
            is StartEffect.CloseScreen -> activity?.finish()
            is StartEffect.OpenIntent -> context?.let(intentUtils::openIntent)
        }
    }

    private fun showDialog(startDialog: StartViewState.StartDialog) {
        context?.let {
            val alert = AlertDialog.Builder(it, R.style.MyCustomDialogTheme).apply {
                // Not cancelable, so the user must press a button; in the warning dialog, Later is
                // the only way on without downloading.
                setCancelable(false)
                when (startDialog) {
                    is StartViewState.StartDialog.WarningDialog -> {
                        setTitle(R.string.alert_update_title)
                        setMessage(R.string.alert_warning_msg)
                        // Download goes through onPositiveClick, which opens the browser and then
                        // finishes the activity.
                        setPositiveButton(R.string.download) { _, _ -> viewModel.onPositiveClick() }
                        // Later clears the dialog and goes on as for a normal version.
                        setNeutralButton(R.string.later) { _, _ -> viewModel.onNeutralClick() }
                    }
                    is StartViewState.StartDialog.UpgradeDialog -> {
                        setTitle(R.string.alert_update_title)
                        setMessage(R.string.alert_upgrade_msg)
                        // Upgrade has only this button, so the user can only download, and the
                        // screen then closes.
                        setPositiveButton(R.string.download) { _, _ -> viewModel.onPositiveClick() }
                    }
                    is StartViewState.StartDialog.UnknownErrorDialog -> {
                        setTitle(R.string.error)
                        setMessage(R.string.unknown_error)
                        // Retry runs the version check again, clearing this dialog first.
                        setPositiveButton(R.string.retry) { _, _ -> viewModel.incrementLoading() }
                    }
                    is StartViewState.StartDialog.ServerError -> {
                        // Uses a generic text when the server exception has no message.
                        val message = startDialog.message ?: getString(R.string.wrong_server_response)
                        setTitle(R.string.error)
                        setMessage(message)
                        setPositiveButton(R.string.retry) { _, _ -> viewModel.incrementLoading() }
                    }
                }
            }
            dialog = alert.create()
            dialog?.show()
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): StartViewModel {
        // Scoped to this fragment, so the view model and its state outlive configuration changes.
        return ViewModelProviders.of(this, factory)
            .get(StartViewModel::class.java)
    }
}
