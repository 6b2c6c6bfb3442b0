/*
 * Drives the key registration form, keeping all of its data in one immutable
 * GapKeyRegisterViewState that each handler replaces through setState. Scanned codes come from the
 * interactor stream and typed fields come through the change handlers, and each edit revalidates
 * before recomputing whether submit is enabled. The flat list loaded at construction backs
 * apartment validation. Submitting sends the captured fields to registerDeviceKey, then navigates
 * to the new key or maps the failure to a dialog, message or field error.
 */
package ru.quadenex.videocomfort.gap.screens.key.register

import androidx.annotation.StringRes
import io.swagger.server.ApiException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.screens.gap.tenant.order.details.OrderDetailsFragment
import ru.quadenex.videocomfort.utility.ResourceProvider
import unnamed.FlatRepository
import unnamed.IoScheduler
import unnamed.MainThreadScheduler
import unnamed.OrderMetricsTracker
import unnamed.isNotNull
import unnamed.isNotNullOrBlank

class GapKeyRegisterViewModel @Inject constructor(
    private val keyRegisterInteractor: DeviceKeyInteractor,
    private val resourceProvider: ResourceProvider,
    private val orderMetricsTracker: OrderMetricsTracker,
    flatRepository: FlatRepository,
) : BaseMviViewModel<GapKeyRegisterViewState, GapKeyRegisterViewModel.ViewEvent>() {

    sealed class ViewEvent {
        data class ShowError(val message: String) : ViewEvent()
        data class ShowErrorRes(@StringRes val messageRes: Int) : ViewEvent()
        data class ShowMessageRes(val messageRes: Int) : ViewEvent()
    }

    /**
     * Filled by the flat list request in init. Until that arrives, or if it fails, the list stays
     * empty, so validateApartment flags any non-empty entry.
     */
    private var flats: List<FlatEntity> = emptyList()

    /**
     * When set, the key belongs to an order: a blank name blocks submit, and results are reported
     * to orderMetricsTracker.
     */
    var orderId: String? = null

    var sourceScreen: String? = null

    var apartmentNumber: Int = 0

    init {
        // The 100 ms debounce lets only the last code of a quick burst reach onCodeChanged. Stream
        // errors are only printed.
        addDisposable(
            keyRegisterInteractor.observeDeviceKey()
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe({ onCodeChanged(it) }, { throwable -> throwable.printStackTrace() })
        )

        doRequest(
            flatRepository.getFlatList().toObservable(),
            false,
            onNextCallback = { flats = it },
            onErrorCallback = {}
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState().copy(isShowLoading = isLoading))
    }

    /**
     * Apartment, title and button text come from apartmentNumber and sourceScreen as they are when
     * this runs. A positive number such as 7 pre-fills "7" and locks the field against
     * onApartmentChanged.
     */
    override fun initialState(): GapKeyRegisterViewState = GapKeyRegisterViewState(
        apartment = if (apartmentNumber > 0) apartmentNumber.toString() else "",
        isApartmentDefined = apartmentNumber > 0,
        title = titleText(),
        actionButtonText = actionButtonText()
    )

    override fun onRetry() {
        requestCurrentAddress()
    }

    /**
     * Unlike onSendClicked, which only hides the dialog, this also leaves the screen.
     */
    fun onNotLoadedDialogDismiss() {
        setState(currentState().copy(isNotLoadedDialogShow = false))
        navigateBack()
    }

    fun onSubmitClicked() {
        currentState().let { state ->

            val apartmentId = state.apartment
            val name = state.name
            val token = state.code

            // Captured before the async call, like the state snapshot fields, so both callbacks
            // act on the same values.
            val isOrderKey = orderId.isNotNull()

            doRequestSingle(
                keyRegisterInteractor.registerDeviceKey(apartmentId, name, token, orderId),
                onNextCallback = { key ->

                    if (isOrderKey) {
                        orderMetricsTracker.trackKeyRegistration(
                            OrderMetricsTracker.KeyRegistrationResult.Success(name, token)
                        )
                    }

                    postAction(ViewEvent.ShowMessageRes(R.string.registering_key_success_screen_content_one))
                    navigateToDirections(GapKeyRegisterFragmentDirections
                        .actionGapKeyRegisterFragmentToGapKeyViewFragment(key.id))
                },
                onErrorCallback = { error ->
                    if (isOrderKey) {
                        orderMetricsTracker.trackKeyRegistration(
                            OrderMetricsTracker.KeyRegistrationResult.Error(
                                keyName = name,
                                keyNumber = token,
                                errorMessage = error.message ?: resourceProvider.getString(R.string.error_message_default)
                            )
                        )
                    }

                    when {
                        // HTTP 417 from the server: the key is shown as not loaded
                        error.cause is ApiException && (error.cause as ApiException).code == 417 -> {
                            setState(currentState().copy(isNotLoadedDialogShow = true))
                        }
                        else -> {
                            // The order matters here. Any error with a non-blank message is shown
                            // as text, even a NoSuchElementException. Only a message-less
                            // NoSuchElementException becomes the apartment field error, and
                            // everything else falls back to the default text.
                            when {
                                error.message.isNotNullOrBlank() -> {
                                    postAction(ViewEvent.ShowError(error.message ?: ""))
                                }
                                error is NoSuchElementException -> {
                                    setState(currentState().copy(apartmentError = resourceProvider.getString(R.string.error_apartment_no_such_element)))
                                }
                                else -> {
                                    postAction(ViewEvent.ShowErrorRes(R.string.error_message_default))
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    fun onScanClicked() {
        openPage(R.id.scanConstantKeyFragment)
    }

    fun onSendClicked() {
        setState(currentState().copy(isNotLoadedDialogShow = false))
    }

    fun onHelpClicked() {
        openPage(R.id.action_gapKeyRegisterFragment_to_gapKeyHelpFragment)
    }

    /**
     * An empty code counts as valid so that no error shows, but hexRegex rejects it, which keeps
     * submit disabled. For example, "-1aF" passes and "12G" fails.
     */
    fun onCodeChanged(code: String) {
        setState(

            currentState().copy(code = code, isCodeValid = code.isEmpty() || code.matches(hexRegex)))
        updateSubmitEnabled()
    }

    fun onNameChanged(name: String) {
        setState(currentState().copy(name = name))
        updateSubmitEnabled()
    }

    fun onApartmentChanged(apartment: String) {
        // Edits are ignored when the apartment came pre-filled.
        if (!currentState().isApartmentDefined) {
            validateApartment(apartment = apartment)
            updateSubmitEnabled()
        }
    }

    private fun validateApartment(apartment: String) {
        // The input must equal the flat number's string form, so "12" finds flat 12 but "012" does
        // not. The id serves only as a found/not-found test.
        val apartmentId = flats.firstOrNull { f -> f.number.toString() == apartment }?.id?.toInt()
        val error = if (apartment.isNotEmpty() && apartmentId == null)
            resourceProvider.getString(R.string.error_apartment_no_such_element) else ""
        setState(currentState().copy(apartment = apartment, apartmentError = error))
    }

    private fun updateSubmitEnabled() {
        val state = currentState()
        // Submit needs a non-empty apartment and a code matching hexRegex, and a name only for
        // order keys. The apartment error itself is not consulted.
        val isNameCorrect = if (orderId.isNotNull()) state.name.isNotBlank() else true
        setState(

            currentState().copy(isSubmitEnabled = state.apartment.isNotEmpty() &&
                hexRegex.matches(state.code) &&
                isNameCorrect))
    }

    private fun actionButtonText(): String {
        // The generic text applies when no apartment number is set or the screen was opened from
        // order details.
        return if (apartmentNumber <= 0 || sourceScreen == OrderDetailsFragment.TAG) {
            resourceProvider.getString(R.string.button_register_key)
        } else {
            resourceProvider.getString(R.string.button_register_key_for_apartment)
        }
    }

    private fun titleText(): String {
        return if (apartmentNumber <= 0 || sourceScreen == OrderDetailsFragment.TAG) {
            resourceProvider.getString(R.string.button_add_door_key)
        } else {
            resourceProvider.getString(R.string.add_access_new_apartment_dialog_title)
        }
    }

    private fun requestCurrentAddress() {
        // The apartment suffix is appended only for a positive apartmentNumber. On error, the
        // address is left unchanged.
        doRequestSingle(
            keyRegisterInteractor.loadDeviceToken(),
            onNextCallback = { address ->
                val addressString = when {
                    apartmentNumber > 0 -> "$address, кв. ${apartmentNumber}"
                    else -> address
                }
                setState(currentState().copy(address = addressString))
            },
            onErrorCallback = {}
        )
    }

    companion object {
        /**
         * The whole string must be an optional minus followed by at least one hex digit.
         */
        private val hexRegex = "-?[0-9a-fA-F]+".toRegex()

    }
}
