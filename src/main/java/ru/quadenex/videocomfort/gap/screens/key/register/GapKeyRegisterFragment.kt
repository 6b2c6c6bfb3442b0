/*
 * Shows a form for registering a key, with apartment, name and hex code fields plus scan and
 * submit actions. Navigation arguments are copied into the view model in onCreate. Text watchers
 * forward every edit to the view model. The view model's GapKeyRegisterViewState comes back
 * through render, and one-off ViewEvents through handleEvent. The only local state is the dialog
 * reference, which is cleared on dismiss and dismissed with the view. A hex keyboard is attached
 * to the code field unless the current input method matches a listed prefix.
 */
package ru.quadenex.videocomfort.gap.screens.key.register

import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import kotlinx.android.synthetic.main.fragment_key_register.*
import ru.quadenex.dmh.app.wiget.keyboard.CustomKeyboardView
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.RefreshableScreen
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.extensions.setTextIfChanged
import ru.quadenex.core.utils.ViewUtils

class GapKeyRegisterFragment :
    BaseMviFragment<GapKeyRegisterViewState, GapKeyRegisterViewModel.ViewEvent, GapKeyRegisterViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable, ErrorReporter, RefreshableScreen {

    override val layoutId = R.layout.fragment_key_register

    val args: GapKeyRegisterFragmentArgs by navArgs()

    private var dialog: MaterialDialog? = null

    /**
     * An expanded built-in keyboard is collapsed first and the back press is consumed; default
     * handling runs only once the keyboard is closed.
     */
    override fun shouldInterceptBack(): Boolean {
        if (keyboardView.isExpanded) {
            keyboardView.toggle()
            return true
        }
        return super.shouldInterceptBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so these values are set before any listener or
        // render can reach the view model.
        viewModel.apartmentNumber = args.flatNumber
        viewModel.sourceScreen = args.sourceScreen
        viewModel.orderId = args.orderId
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismissing here keeps the dialog from outliving its view, and its onDismiss callback
        // then clears the reference.
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityProgress(true)

        gapKeyRegisterToolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        gapKeyRegisterSubmitButton.setOnClickListener { viewModel.onSubmitClicked() }

        // Each watcher reports only the finished text in afterTextChanged, so the view model
        // receives the whole field value after every edit.
        gapKeyRegisterApartmentEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onApartmentChanged(editable.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        gapKeyRegisterNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onNameChanged(editable.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        gapKeyRegisterCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onCodeChanged(editable.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        gapKeyRegisterScanButton.setOnClickListener {
            viewModel.onScanClicked()
        }

        configureKeyboard()
    }

    private fun configureKeyboard() {
        // Reads the system setting that holds the id of the default input method, which begins
        // with that method's package name.
        val currentKeyboardId =
            Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // A prefix match means any id starting with a listed entry leaves the code field on that
        // input method, and the custom keyboard is not attached.
        if (supportedKeyboardPackages.any { currentKeyboardId.startsWith(it) }) {
            return
        }

        keyboardView.attachTo(CustomKeyboardView.KeyboardType.HEX, gapKeyRegisterCodeEditText)
    }

    override fun render(state: GapKeyRegisterViewState) {
        gapKeyRegisterToolbar.title = state.title
        gapKeyRegisterSubmitButton.text = state.actionButtonText
        gapKeyRegisterAddressTextView.text = state.address
        // Text is written only when the field is shown and differs from the state, so a render
        // does not reset the cursor or echo the same value back through the watcher.
        if (!state.isApartmentDefined && state.apartment != gapKeyRegisterApartmentEditText.text.toString()) {
            gapKeyRegisterApartmentEditText.setText(state.apartment)
        }
        // A predefined apartment hides the whole input layout instead of showing an editable
        // field.
        ViewUtils.setVisible(!state.isApartmentDefined, gapKeyRegisterApartmentTextInputLayout)
        gapKeyRegisterApartmentTextInputLayout.error = state.apartmentError
        gapKeyRegisterNameEditText.setTextIfChanged(state.name)
        gapKeyRegisterCodeEditText.setTextIfChanged(state.code)
        // Both conditions must hold: with isSubmitEnabled true and a non-empty apartmentError, the
        // button stays disabled.
        gapKeyRegisterSubmitButton.isEnabled = state.isSubmitEnabled && state.apartmentError.isEmpty()

        setOverlayVisible(state.isShowLoading)

        // The check is true when there is no dialog or it is hidden, so repeated renders with the
        // flag set do not stack dialogs.
        if (state.isNotLoadedDialogShow && dialog?.isShowing != true) {
            showNotLoadedDialog()
        }

        // An empty string clears the error shown on the code layout.
        gapKeyRegisterCodeTextInputLayout.error = if (!state.isCodeValid) getString(R.string.notification_invalid_key_code) else ""
    }

    private fun showNotLoadedDialog() {
        dialog = MaterialDialog(requireContext()).apply {
            title(R.string.Restriction)
            message(R.string.gap_keyCreateDialog_problemMessage)
            positiveButton(R.string.send) { viewModel.onSendClicked() }
            // Clearing the reference on dismiss lets a later render show the dialog again while
            // the state flag is still set.
            onDismiss { dialog = null }
            show()
        }
        dialog?.show()
    }

    override fun handleEvent(event: GapKeyRegisterViewModel.ViewEvent) {
        // Each of the three event types maps to a message shown through the base fragment;
        // resource ids are resolved to strings here.
        when (event) {
            is GapKeyRegisterViewModel.ViewEvent.ShowError -> showError(event.message)
            is GapKeyRegisterViewModel.ViewEvent.ShowMessageRes -> showMessage(getString(event.messageRes))
            is GapKeyRegisterViewModel.ViewEvent.ShowErrorRes -> showError(getString(event.messageRes))
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): GapKeyRegisterViewModel =
        ViewModelProviders.of(this, factory).get(GapKeyRegisterViewModel::class.java)

    /**
     * Entries are matched as prefixes of the default input method id in configureKeyboard.
     */
    companion object {
        // Input methods with which the built-in HEX keyboard is not attached to the code field
        private val supportedKeyboardPackages = arrayOf(
            "com.touchtype.swiftkey"
        )
    }
}
