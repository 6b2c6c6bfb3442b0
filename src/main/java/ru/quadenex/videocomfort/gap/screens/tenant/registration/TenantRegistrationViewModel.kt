/*
 * Drives a tenant registration form: it loads the cached house address and the flat list, keeps
 * the typed apartment, phone and email in a view state replaced through copy, and submits them to
 * the tenant repository. The apartment text is turned into a flat id by matching flat numbers in
 * the loaded list, so initialize must run before register or every apartment is rejected. Change
 * handlers clear that field's error and recompute the register button, while the validate and
 * input handlers set error texts. Server errors become field errors or one-shot Error effects, and
 * success posts a Message effect and navigates to the tenant view.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.registration

import com.google.gson.Gson
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponseMessage
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponseMetas
import ru.quadenex.videocomfort.utility.EmailValidator
import ru.quadenex.videocomfort.utility.ResourceProvider
import unnamed.FlatRepository
import unnamed.HouseRepository
import unnamed.TenantRepository
import javax.inject.Inject

class TenantRegistrationViewModel @Inject constructor(
    private val flatRepository: FlatRepository,
    private val tenantsRepository: TenantRepository,
    private val resourceProvider: ResourceProvider,
    private val houseRepository: HouseRepository,
    private val gson: Gson,
    private val emailValidator: EmailValidator
) : BaseMviViewModel<TenantRegistrationViewState, TenantRegistrationViewModel.Effect>() {

    /**
     * Expected phone length, set by initialize; while it is 0 only an empty phone counts as
     * complete.
     */
    private var phoneLength = 0
    /**
     * Flats loaded in initialize; it stays empty until that load succeeds, and a failed load is
     * ignored, so no apartment can match.
     */
    private var flatList = listOf<FlatEntity>()

    override fun initialState(): TenantRegistrationViewState = TenantRegistrationViewState()

    fun initialize(phoneLength: Int) {
        this.phoneLength = phoneLength

        doRequest(houseRepository.getCachedHouse().toObservable(),
            onNextCallback = {
                setState(currentState().copy(address = it.fullAddress))
            },
            onErrorCallback = {
                postAction(Effect.Error(resourceProvider.getString(R.string.Common_DataLoadingError)))
            }
        )

        doRequest(flatRepository.getFlatList()
            .toObservable(),
                false,
                onNextCallback = { flats ->
                    flatList = flats
                },
                onErrorCallback = { }
            )
    }

    fun register() {
        // Resolves the typed number to a flat id; for example, apartment "12" picks the loaded
        // flat whose number is 12.
        val flatId = flatList.find { it.number == currentState().apartment.toInt() }
            ?.id
            ?.toInt()

        if (flatId == null) {
            showApartmentError()
            return
        }

        // An empty email passes this check, so only a non-empty email the validator rejects blocks
        // submission.
        if (!isEmailValid(false)) {
            showEmailError()
            return
        }

        // The email is sent only when the validator accepts it; otherwise null is passed.
        tenantsRepository.tenantRegistration(
            email = if (isEmailValid(true)) currentState().email else null,
            flatId = flatId,
            phone = currentState().phone
        ).toObservable().let { doRequest(it,
            onNextCallback = { tenantId ->
                postAction(
                    Effect.Message(
                        message = resourceProvider.getString(R.string.Tenant_Added)
                    )
                )
                navigateToDirections(TenantRegistrationFragmentDirections.actionTenantRegistrationFragmentToGapTenantViewFragment(tenantId, flatId))
            },
            onErrorCallback = { throwable ->
                val errorMessage = throwable.message
                val errorResponseMessage = ErrorResponseMessage.getMessage(gson, throwable)
                val errorResponseMetas = ErrorResponseMetas.parse(gson, throwable)
                val metaList = errorResponseMetas?.metaList

                when {
                    // Branches are tried in order: the exact server message first, then field
                    // metas, then the raw exception message.
                    errorResponseMessage == "flat not found" -> showApartmentError()
                    metaList != null && metaList.isNotEmpty() -> {
                        val firstMeta = metaList.first()
                        // Only the first meta is inspected; both recognised cases are shown as
                        // emailError, so editing the email clears them.
                        val errorReasonResourceId = when {
                            firstMeta.getField() == "user_type" -> R.string.Tenant_Registration_Error_Email
                            firstMeta.getReason() == "lk_dmh already exists in SSO account" ->
                                R.string.GapTenant_Error_SSO_Tenant_Exists
                            else -> null
                        }

                        if (errorReasonResourceId != null) {
                            setState(
                                currentState().copy(
                                    isRegisterEnabled = false,
                                    emailError = resourceProvider.getString(errorReasonResourceId)
                                )
                            )
                        } else {
                            // A meta that matches neither case gets the generic error.
                            postAction(Effect.Error(resourceProvider.getString(R.string.Common_DataError)))
                        }
                    }
                    errorMessage?.startsWith("phone_number") == true -> postAction(
                        Effect.Error(resourceProvider.getString(R.string.Tenant_Registration_Error_Phone_Number))
                    )
                    // Any other exception message is shown to the user verbatim.
                    errorMessage != null -> postAction(Effect.Error(errorMessage))
                    else -> postAction(Effect.Error(resourceProvider.getString(R.string.Common_DataError)))
                }
            }
        ) }
    }

    /**
     * In strict mode returns false when no loaded flat matches, including empty input; in lenient
     * mode it only shows an error for a non-empty unmatched apartment and always returns true.
     */
    private fun isApartmentValid(withValidation: Boolean): Boolean {
        val flatId = flatList.find {
            // The isNotEmpty check keeps toInt from running on empty input.
            currentState().apartment.isNotEmpty() && it.number == currentState().apartment.toInt()
        }?.id?.toInt()

        // Without strict validation the error is shown here and the input is still accepted
        if (!withValidation) {
            if (currentState().apartment.isNotEmpty() && flatId == null) {
                showApartmentError()
            }
        }

        return !(withValidation && flatId == null)
    }

    /**
     * Lenient mode treats an empty email as valid; strict mode leaves the decision entirely to the
     * validator.
     */
    private fun isEmailValid(withValidation: Boolean): Boolean {
        if (!withValidation && currentState().email.isEmpty()) {
            return true
        }

        return emailValidator.isValidEmail(currentState().email)
    }

    /**
     * Lenient mode accepts an empty phone; otherwise the length must equal phoneLength exactly,
     * e.g. 10 characters when phoneLength is 10.
     */
    private fun isPhoneComplete(withValidation: Boolean): Boolean {
        if (!withValidation && currentState().phone.isEmpty()) {
            return true
        }

        return currentState().phone.length == phoneLength
    }

    private fun showApartmentError() {
        setState(
            currentState().copy(
                isRegisterEnabled = false,
                apartmentError = resourceProvider.getString(R.string.Tenant_Registration_Error_Apartment)
            )
        )
    }

    private fun showEmailError() {
        setState(
            currentState().copy(
                isRegisterEnabled = false,
                emailError = resourceProvider.getString(R.string.Tenant_Registration_Error_Email)
            )
        )
    }

    private fun showPhoneError() {
        setState(
            currentState().copy(
                isRegisterEnabled = false,
                phoneError = resourceProvider.getString(R.string.Tenant_Registration_Error_Phone_Number)
            )
        )
    }

    /**
     * Email is not part of this check; it is validated only in register and validateEmail.
     */
    private fun updateRegisterEnabled() {
        val isRegisterEnabled = isApartmentValid(true) && isPhoneComplete(true)
        setState(currentState().copy(isRegisterEnabled = isRegisterEnabled))
    }

    /**
     * Unlike onPhoneChanged, this keeps phoneError and does not recompute the button.
     */
    fun updatePhone(phone: String) {
        setState(currentState().copy(phone = phone))
    }

    fun onApartmentChanged(text: String) {
        setState(currentState().copy(apartment = text, apartmentError = null))
        updateRegisterEnabled()
    }

    fun onEmailChanged(text: String) {
        setState(currentState().copy(email = text, emailError = null))
        updateRegisterEnabled()
    }

    /**
     * If the incoming text contains the stored phone, which is always so when the stored phone is
     * empty, the phone is reset to empty and the button recomputed; otherwise an incomplete stored
     * phone, such as 7 characters with phoneLength 10, shows the phone error.
     */
    fun onPhoneInput(text: String) {
        val isCleared = text.contains(currentState().phone)
        if (isCleared) {
            onPhoneChanged("")
        }

        if (!isPhoneComplete(false)) {
            showPhoneError()
        }
    }

    fun onPhoneChanged(text: String) {
        setState(currentState().copy(phone = text, phoneError = null))
        updateRegisterEnabled()
    }

    fun validateApartment() {
        // The error is actually set inside isApartmentValid(false), which itself always returns
        // true.
        if (!isApartmentValid(false)) showApartmentError()
    }

    fun validateEmail() {
        if (!isEmailValid(false)) showEmailError()
    }

    /**
     * Mirrors the base class's loading flag into the state so the UI can show progress.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState().copy(isLoading = isLoading))
    }

    /**
     * Message carries the success text; Error carries failure text that has no field to attach to.
     */
    sealed class Effect {
        data class Message(val message: String) : Effect()
        data class Error(val message: String) : Effect()
    }
}
