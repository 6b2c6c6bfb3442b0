/*
 * Runs the tenant registration form. The apartment, phone and email fields send each edit and each
 * loss of focus to TenantRegistrationViewModel, and the register button and toolbar back arrow
 * call it as well. renderState writes TenantRegistrationViewState back into the fields, error
 * labels, address text, overlay and button. One-off effects arrive in handleAction and are shown
 * as errors or plain messages. Listeners are attached in onViewStateRestored, after onViewCreated,
 * and initialization runs only when there is no saved state.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import ru.quadenex.videocomfort.ErrorReporter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.RefreshableScreen
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.extensions.addTextChangeListener
import ru.quadenex.videocomfort.extensions.setTextIfChanged
import ru.quadenex.videocomfort.gap.view.SearchClearEditText

internal class TenantRegistrationFragment :
    BaseMviFragment<TenantRegistrationViewState, TenantRegistrationViewModel.Effect, TenantRegistrationViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable,
    ErrorReporter,
    RefreshableScreen {

    /**
     * Layout resource that holds every view id looked up below.
     */
    override val layoutResId: Int
        get() = R.layout.tenant_registration_fragment

    /**
     * Hides the soft keyboard while the view is being torn down, so it does not stay open after
     * the form goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(view)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Called from onViewStateRestored, so each new view gets these listeners once.
     */
    private fun setupListeners() {
        requireView().findViewById<SearchClearEditText>(R.id.apartmentSearchClearEditText)!!.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Every edit sends the full apartment text to the view model; validation waits
                    // for focus loss below.
                    viewModel.onApartmentChanged(p0.toString())
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

            })
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.validateApartment()
                }
            }
        }
        // Phone edits go through addTextChangeListener with PHONE_MASK, and the value it passes on
        // reaches onPhoneChanged.
        requireView().findViewById<SearchClearEditText>(R.id.phoneSearchClearEditText)!!.apply {
            addTextChangeListener(PHONE_MASK) {
                viewModel.onPhoneChanged(it)
            }
            setOnFocusChangeListener { v, hasFocus ->
                val phoneStr = (v as EditText).text
                // Focusing an empty phone field seeds it with the "+7 " prefix that PHONE_MASK
                // starts with; focusing a field that already has text changes nothing.
                if (hasFocus && phoneStr.isEmpty()) {
                    viewModel.updatePhone("+7 ")
                }

                // Leaving the field, filled or not, hands the same prefix to onPhoneInput.
                if (!hasFocus) {
                    viewModel.onPhoneInput("+7 ")
                }
            }
        }

        // Email mirrors the apartment field: its text goes out on every edit, and validation runs
        // only when it loses focus.
        requireView().findViewById<SearchClearEditText>(R.id.emailSearchClearEditText)!!.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.validateEmail()
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.onEmailChanged(p0.toString())
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }
            })
        }

        // Whether this click can happen is set by isRegisterEnabled in renderState.
        requireView().findViewById<Button>(R.id.registerButton)!!.setOnClickListener {
            viewModel.register()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityProgress(true)

        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            viewModel.navigateBack()
        }

        // Runs only with no saved state, so recreating the view after a configuration change
        // neither reinitializes the view model nor opens the keyboard again.
        if (savedInstanceState == null) {
            viewModel.initialize(PHONE_MASK_LENGTH)

            showKeyboard(requireView().findViewById(R.id.apartmentSearchClearEditText))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Attached once per view and after the fields got their saved text back, so that restore
        // does not reach the ViewModel and clear the errors shown.
        setupListeners()
    }

    override fun renderState(state: TenantRegistrationViewState) {
        setOverlayVisible(state.isLoading)

        requireView().findViewById<TextView>(R.id.addressTextView)!!.text = state.address
        // Editable fields go through setTextIfChanged, since each carries a watcher that reports
        // its text back to the view model.
        requireView().findViewById<SearchClearEditText>(R.id.apartmentSearchClearEditText)!!.setTextIfChanged(state.apartment)
        requireView().findViewById<SearchClearEditText>(R.id.phoneSearchClearEditText)!!.setTextIfChanged(state.phone)
        requireView().findViewById<SearchClearEditText>(R.id.emailSearchClearEditText)!!.setTextIfChanged(state.email)
        // Errors are assigned directly, so a null error in state clears the label.
        requireView().findViewById<TextInputLayout>(R.id.apartmentTextInputLayout)!!.error = state.apartmentError
        requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout)!!.error = state.emailError
        requireView().findViewById<TextInputLayout>(R.id.phoneTextInputLayout)!!.error = state.phoneError
        requireView().findViewById<Button>(R.id.registerButton)!!.isEnabled = state.isRegisterEnabled
    }

    /**
     * Error effects go to showError and Message effects go to showMessage.
     */
    override fun handleAction(action: TenantRegistrationViewModel.Effect) {
        when (action) {
            is TenantRegistrationViewModel.Effect.Error -> showError(action.message)
            is TenantRegistrationViewModel.Effect.Message -> showMessage(action.message)
        }
    }

    /**
     * Scoped to this fragment through ViewModelProviders and built by the given factory.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): TenantRegistrationViewModel =
        ViewModelProviders.of(this, factory).get(TenantRegistrationViewModel::class.java)

    companion object {
        // The length computed below from this mask is 24 characters minus its 8 brackets, which
        // gives 16, the value onViewCreated passes to initialize.
        private const val PHONE_MASK = "+7 [000] [000] [00] [00]"

        // Length of the formatted phone once the mask brackets are dropped
        private val PHONE_MASK_LENGTH: Int = PHONE_MASK.length - PHONE_MASK.filter { it == '[' || it == ']' }.length
    }
}
