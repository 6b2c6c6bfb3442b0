/*
 * Provides the screen for editing or removing a flat's tenant: it renders TenantEditViewState and
 * forwards user input to TenantEditViewModel. On first creation it passes the navigation arguments
 * and the expected phone length to the ViewModel's init. After that the phone field and the state
 * feed each other: the text watcher pushes each edit to the ViewModel, and render writes the
 * resulting phone back and enables saving only while the form is valid. Input listeners are
 * attached in onResume and the watcher is removed in onPause, so edits reach the ViewModel only
 * while the screen is resumed. Error effects are shown through showError.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import kotlinx.android.synthetic.main.fragment_tenant_edit.*
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.RefreshableScreen
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.extensions.addTextChangeListener
import ru.quadenex.videocomfort.extensions.setTextIfChanged
import unnamed.addShowCallback
import com.afollestad.materialdialogs.actions.getActionButton

class TenantEditFragment : BaseMviFragment<TenantEditViewState, TenantEditViewModel.Effect, TenantEditViewModel>(),
    ErrorReporter,
    RefreshableScreen {

    companion object {
        // Digits of the mask plus the length of the "+7 " prefix
        private val phoneMaskLength = "[000] [000] [00] [00]"
            .filter { it != '[' && it != ']' }
            .length + 3
    }

    override val layoutRes = R.layout.fragment_tenant_edit

    private val args: TenantEditFragmentArgs by navArgs()

    private var phoneWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityProgress(true)

        toolbar.setNavigationOnClickListener {
            viewModel.navigateBack()
        }

        // This runs only on first creation. After a configuration change the fragment-scoped
        // ViewModel from createViewModel keeps its state, and running init again would overwrite
        // the edited phone with the argument and reload the address.
        if (savedInstanceState == null) {
            viewModel.init(args.tenantId, args.faltId, args.flatNumber, args.phone, phoneMaskLength)
            showKeyboard(phoneSearchClearEditText)
        }
    }

    override fun render(state: TenantEditViewState) {
        setOverlayVisible(state.isLoading)

        addressTextView.text = state.address
        // Edits leave through the watcher and return here as state, so the field shows the phone
        // the ViewModel holds.
        phoneSearchClearEditText.setTextIfChanged(state.phone)
        saveButton.isEnabled = state.isFormValid
    }

    override fun handleEffect(effect: TenantEditViewModel.Effect) {
        return when (effect) {
            is TenantEditViewModel.Effect.Error -> {
                showError(effect.message)
            }
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): TenantEditViewModel {
        return ViewModelProviders.of(this, factory).get(TenantEditViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Each value from the watcher goes to decrementLoading, which stores it as the phone and,
        // unlike onPhoneChanged, also revalidates the form.
        phoneWatcher = phoneSearchClearEditText.addTextChangeListener("+7 [000] [000] [00] [00]") { digits ->
            viewModel.decrementLoading(digits)
        }

        phoneSearchClearEditText.setOnFocusChangeListener { view, hasFocus ->
            val isTextEmpty = (view as EditText).text.isEmpty()
            // Focusing an empty field seeds the "+7 " prefix without validating it. Leaving the
            // field lets the ViewModel clear a phone that is no more than the prefix, so "+7 "
            // becomes empty.
            if (hasFocus && isTextEmpty) {
                viewModel.onPhoneChanged("+7 ")
            }
            if (!hasFocus) {
                viewModel.onPhoneFocusLost("+7 ")
            }
        }

        deleteButton.setOnClickListener {
            val dialog = MaterialDialog(requireContext()).apply {
                cornerRadius(4f)
                message(R.string.tenant_edit_question)
                // Deletion runs only after the user confirms. On success the ViewModel navigates
                // back to the tenant list, and on failure it posts an error effect.
                positiveButton(res = R.string.yes) {
                    viewModel.deleteTenant()
                }
                negativeButton(res = R.string.no) {
                    dismiss()
                }
            }
            // Button colors are applied once the dialog is shown, replacing the dialog's default
            // colors for the yes and no buttons.
            dialog.addShowCallback {
                dialog.getActionButton(WhichButton.POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.textAccentDark))
            }
            dialog.show()
        }

        saveButton.setOnClickListener {
            viewModel.updateTenant()
        }
    }

    override fun onPause() {
        super.onPause()
        // Added again on resume, so each edit reaches the ViewModel once.
        phoneSearchClearEditText.removeTextChangedListener(phoneWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Hides the keyboard that onViewCreated opened for the phone field.
        hideKeyboard(view)
    }
}
