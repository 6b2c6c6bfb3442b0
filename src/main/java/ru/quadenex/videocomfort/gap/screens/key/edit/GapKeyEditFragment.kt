/*
 * Shows the screen for editing one stored key by wiring the toolbar, submit, delete and name-field
 * events to GapKeyEditViewModel and redrawing from GapKeyEditViewState. The delete confirmation is
 * driven by state: the delete button sets a shown flag in the ViewModel, renderState opens the
 * dialog while that flag is set and none is showing, and the negative button or a cancel clears
 * the flag. The key is loaded by id only when the view is first created, and one-off messages and
 * errors arrive through handleAction.
 */
package ru.quadenex.videocomfort.gap.screens.key.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.RefreshableScreen
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.extensions.setTextIfChanged
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import unnamed.addDismissCallback
import unnamed.addShowCallback

class GapKeyEditFragment :
    BaseMviFragment<GapKeyEditViewState, GapKeyEditViewModel.ViewEffect, GapKeyEditViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable,
    ErrorReporter,
    RefreshableScreen {
    /**
     * Supplies idKey, which onViewCreated passes to the ViewModel's init.
     */
    val args by navArgs<GapKeyEditFragmentArgs>()

    override val layoutId: Int = 2131558502


    /**
     * Kept so renderState can tell whether the dialog is already open and onDestroyView can
     * dismiss it; the dismiss callback sets it back to null.
     */
    private var deleteDialog: MaterialDialog? = null
    private fun showDeleteDialog(){
        deleteDialog = MaterialDialog(requireContext()).apply {
            cornerRadius(4f)
            title(2131886525)
            // Confirming hands the deletion to the ViewModel.
            positiveButton(2131886524) {
                viewModel.onDeleteKeyClicked()
            }
            negativeButton(2131886523) {
                viewModel.setDeleteDialogShown(false)
            }
            addDismissCallback {
                deleteDialog = null
            }
            // A back press or an outside tap cancels the dialog; clearing the flag here stops
            // renderState from opening it again.
            setOnCancelListener {
                viewModel.setDeleteDialogShown(false)
            }
            // Button colours are applied once the dialog is showing, using colours resolved
            // against the fragment's context.
            addShowCallback {
                getActionButton(WhichButton.POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), 2131099927))
                getActionButton(WhichButton.NEGATIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), 2131099996))
            }
            show()
        }
        deleteDialog?.show()
    }

    /**
     * Dismissing here keeps the dialog from outliving the view, but the shown flag stays set in
     * the ViewModel, so the next renderState on a new view opens it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        deleteDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.gapKeyEditToolbar)!!.setNavigationOnClickListener {
            viewModel.navigateBack()
        }

        requireView().findViewById<Button>(R.id.gapKeyEditSubmitButton)!!.setOnClickListener {
            viewModel.onEditClicked()
        }

        requireView().findViewById<Button>(R.id.gapKeyEditDeleteButton)!!.setOnClickListener{
            viewModel.setDeleteDialogShown(true)
        }

        // Each change to the name field passes the whole current text to decrementLoading.
        requireView().findViewById<SearchClearEditText>(R.id.gapKeyEditNameEditText)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.decrementLoading(editable.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, start:Int, count:Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start:Int, before:Int, count:Int) {

            }
        })

        // Runs only on first creation; a restored fragment does not ask the ViewModel to load the
        // key again.
        if (savedInstanceState == null) {
            viewModel.init(args.idKey)
        }
    }

    override fun renderState(state: GapKeyEditViewState) {
        requireView().findViewById<Toolbar>(R.id.gapKeyEditToolbar)!!
            .subtitle = state.dateAdded

        requireView().findViewById<SearchClearEditText>(R.id.gapKeyEditNameEditText)!!
            .setTextIfChanged(state.name)

        // The isShowing check stops a repeated render from stacking a second dialog while one is
        // already open.
        if (state.isDeleteDialogShown && deleteDialog?.isShowing != true) {
            showDeleteDialog()
        }

        setOverlayVisible(state.isShowLoading)

        requireView().findViewById<TextView>(R.id.addressTextView)!!
            .text = state.address
    }

    /**
     * Message effects carry a string resource, resolved here, while error effects carry a ready
     * message.
     */
    override fun handleAction(action: GapKeyEditViewModel.ViewEffect) {
        when (action) {
            is GapKeyEditViewModel.ViewEffect.ShowMessageRes -> {
                showMessage(getString(action.messageRes))
            }
            is GapKeyEditViewModel.ViewEffect.ShowError -> {
                showError(action.message)
            }
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): GapKeyEditViewModel =
        ViewModelProviders.of(this, factory).get(GapKeyEditViewModel::class.java)
}
