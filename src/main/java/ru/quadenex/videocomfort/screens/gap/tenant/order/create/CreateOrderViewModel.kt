/*
 * Drives the create-order screen: at construction it requests an address, a flat list and a key
 * price, then rebuilds an immutable Content state on every user edit. The private viewState field
 * holds the latest Content. Each change copies it, stores it back and pushes it through setState,
 * so Loading emissions never lose entered data. A submit matches the typed flat number against the
 * loaded flats and sends one request with the contact, price id and key count, reporting the
 * outcome to the tracker and the view.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.create

import io.swagger.dmh.network.models.key.price.KeyPrice
import javax.inject.Inject
import ru.quadenex.dmh.data.persistence.entities.FlatEntity
import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor
import ru.quadenex.dmh.domain.interactor.EntityListInteractor
import ru.quadenex.dmh.domain.interactor.KeyPriceInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.utility.EmailValidator
import ru.quadenex.videocomfort.utility.ResourceProvider
import unnamed.OrderMetricsTracker
import unnamed.OrderViewState
import unnamed.SettingsUpdater

class CreateOrderViewModel @Inject constructor(
    private val validator: EmailValidator,
    private val resources: ResourceProvider,
    private val orderInteractor: SettingsUpdater,
    private val orderTracker: OrderMetricsTracker,
    deviceKeyInteractor: DeviceKeyInteractor,
    entityListInteractor: EntityListInteractor,
    interactor: KeyPriceInteractor
) : BaseMviViewModel<CreateOrderViewState, UiMessage>() {

    /**
     * Declared above init, so it is already set when the init callbacks copy it. initialState
     * returns this same object, which starts enabled with empty fields.
     */
    private var viewState: CreateOrderViewState.Content = CreateOrderViewState.Content(
        orderViewState = OrderViewState(isEnabled = true)
    )
    /**
     * Stays null until the price request succeeds, and createOrder refuses to submit while it is
     * null.
     */
    private var keyPrice: KeyPrice? = null
    /**
     * Stays empty until loaded. While it is empty no flat number can match in createOrder.
     */
    private var keys: List<FlatEntity> = emptyList()

    init {
        // Each callback copies the current viewState rather than a snapshot, so updates from
        // different requests don't erase each other's fields. An address failure leaves address
        // null.
        doRequestSingle(deviceKeyInteractor.loadDeviceToken(), false, { address ->
            updateViewState(viewState.copy(address = address))
        }, {})
        // A failed fetch leaves keys empty, so every later submit ends in the missing-data error.
        doRequestSingle(entityListInteractor.fetchEntities(), false, { flats ->
            keys = flats
        }, {})
        doRequestSingle(interactor.getKeyPrice(), { price ->
            keyPrice = price
            // Stores the per-key price and builds the texts that display it.
            updateViewState(
                viewState.copy(
                    orderViewState = viewState.orderViewState.copy(
                        priceForSingle = price.value,
                        keyTitleText = resources.getString(R.string.create_order_price_selection),
                        keyText = resources.getFormattedString(
                            R.string.create_order_item_price,
                            price.value
                        )
                    )
                )
            )
            orderTracker.trackCreateOrderClick(OrderMetricsTracker.PriceResponse.Success(price.value))
        }, { error ->
            val messageRes = when (error) {
                is KeyPriceInteractor.NoPriceException -> R.string.to_buy_offline_not_allowed
                else -> R.string.support_message_entity_creation_error
            }
            // NoPriceException gets its own message and any other error gets a generic one. The
            // screen is then closed, since no order can be placed without a price.
            postAction(UiMessage.ErrorMessage(messageRes))
            orderTracker.trackCreateOrderClick(
                OrderMetricsTracker.PriceResponse.Error(resources.getString(messageRes))
            )
            navigateBack()
        })
    }

    /**
     * Checks the contact field. A null result from parseContact shows the error and disables
     * payment, while a recognised value leaves the state unchanged.
     */
    fun incrementLoading() {
        val fieldType = getFieldType()
        if (fieldType == null) {
            showEmailError()
        }
    }

    /**
     * Stores the new contact text, clears its error and recomputes payment availability.
     */
    fun decrementLoading(emailOrPhone: String) {
        updateViewState(viewState.copy(emailOrPhone = emailOrPhone, emailError = ""))
        updateRequestPaymentAvailability()
    }

    /**
     * Flags the flat field only when it has text that the validator rejects. Blank input is left
     * without an error.
     */
    fun validateEmailInput() {
        val isFlatValid = isEmailValid()
        val noEmail = !viewState.orderViewState.flatNumber.isBlank()
        if (!isFlatValid && noEmail) {
            showPriceError()
        }
    }

    fun submitOrder() {
        createOrder()
    }

    /**
     * The typed text is kept as flatNumber, and its old error is cleared on every edit.
     */
    fun onAddressChanged(address: String) {
        updateViewState(
            viewState.copy(
                orderViewState = viewState.orderViewState.copy(
                    flatNumber = address,
                    flatNumberError = ""
                )
            )
        )
        updateRequestPaymentAvailability()
    }

    /**
     * No range check happens here. A count of zero or below keeps payment disabled through
     * updateRequestPaymentAvailability.
     */
    fun onKeyCountChanged(countOfKeys: Int) {
        updateViewState(
            viewState.copy(
                orderViewState = viewState.orderViewState.copy(
                    countOfKeys = countOfKeys
                )
            )
        )
        updateRequestPaymentAvailability()
    }

    private fun createOrder() {
        // The entered apartment is matched against the flat number
        val flatId = keys.find {
            // Matching compares strings, so flat number 12 matches "12" but not "012" or " 12".
            it.number.toString() == viewState.orderViewState.flatNumber
        }?.number
        val keyPrice = keyPrice
        // Both values are required, otherwise the missing-data error is shown and no request is
        // sent.
        if (flatId != null && keyPrice != null) {
            val emailOfPhoneFiledType = getFieldType()
            val countOfKeys = viewState.orderViewState.countOfKeys
            // A None result sends the raw text as email and a Phone result sends the formatted
            // phone. Both stay null when parseContact returned null.
            val email = if (emailOfPhoneFiledType is EmailValidator.ContactResult.None) {
                viewState.emailOrPhone
            } else {
                null
            }
            val phone = if (emailOfPhoneFiledType is EmailValidator.ContactResult.Phone) {
                emailOfPhoneFiledType.formattedPhone
            } else {
                null
            }
            doRequestCompletable(
                orderInteractor.updateSettings(
                    flatId,
                    email,
                    phone,
                    keyPrice.id,
                    countOfKeys
                ),
                {
                    // Tracking is skipped when the contact was unrecognised. Otherwise it records
                    // the same price, count and contact that were sent.
                    if (emailOfPhoneFiledType != null) {
                        orderTracker.trackOrderPayment(
                            OrderMetricsTracker.OrderPaymentRequest.Success(
                                priceForOneKey = keyPrice.value,
                                keysCount = countOfKeys,
                                userContact = when (emailOfPhoneFiledType) {
                                    is EmailValidator.ContactResult.None -> {
                                        OrderMetricsTracker.OrderPaymentRequest.UserContact.Email(
                                            viewState.emailOrPhone
                                        )
                                    }
                                    is EmailValidator.ContactResult.Phone -> {
                                        OrderMetricsTracker.OrderPaymentRequest.UserContact.Phone(
                                            emailOfPhoneFiledType.formattedPhone
                                        )
                                    }
                                }
                            )
                        )
                    }
                    // On success the message is shown and the screen is closed.
                    postAction(UiMessage.SuccessMessage(R.string.order_successfully_created))
                    navigateBack()
                },
                {
                    if (emailOfPhoneFiledType != null) {
                        orderTracker.trackOrderPayment(
                            OrderMetricsTracker.OrderPaymentRequest.Error(
                                priceForOneKey = keyPrice.value,
                                keysCount = countOfKeys,
                                userContact = when (emailOfPhoneFiledType) {
                                    is EmailValidator.ContactResult.None -> {
                                        OrderMetricsTracker.OrderPaymentRequest.UserContact.Email(
                                            viewState.emailOrPhone
                                        )
                                    }
                                    is EmailValidator.ContactResult.Phone -> {
                                        OrderMetricsTracker.OrderPaymentRequest.UserContact.Phone(
                                            emailOfPhoneFiledType.formattedPhone
                                        )
                                    }
                                },
                                errorMessage = resources.getString(
                                    R.string.create_order_unexpected_error
                                )
                            )
                        )
                    }
                    // On failure the screen stays open with the entered data, so the user can
                    // submit again.
                    postAction(UiMessage.ErrorMessage(R.string.create_order_unexpected_error))
                }
            )
        } else {
            postAction(UiMessage.ErrorMessage(R.string.create_order_missing_data_error))
        }
    }

    private fun updateRequestPaymentAvailability() {
        // Payment is allowed only when the contact is recognised, the validator accepts the flat
        // number against keys, and the count is above zero. For example, a count of 0 blocks it
        // even when both fields are valid.
        viewState = viewState.copy(
            isRequestPaymentAvailable = getFieldType() != null &&
                isEmailValid() &&
                viewState.orderViewState.countOfKeys > 0
        )
        setState(viewState)
    }

    private fun getFieldType(): EmailValidator.ContactResult? {
        return validator.parseContact(viewState.emailOrPhone)
    }

    /**
     * Checks the typed flat number against the loaded flats.
     */
    private fun isEmailValid() = validator.hasContactWithId(keys, viewState.orderViewState.flatNumber)

    private fun showEmailError() {
        // Forces payment off. It stays off until the next edit recomputes availability.
        viewState = viewState.copy(
            emailError = resources.getString(R.string.create_order_invalid_email),
            isRequestPaymentAvailable = false
        )
        setState(viewState)
    }

    private fun showPriceError() {
        // Marks the flat field invalid and disables payment until the next edit.
        viewState = viewState.copy(
            orderViewState = viewState.orderViewState.copy(
                flatNumberError = resources.getString(R.string.create_order_invalid_apartment)
            ),
            isRequestPaymentAvailable = false
        )
        setState(viewState)
    }

    override fun initialState(): CreateOrderViewState = viewState

    override fun onLoadingChanged(isLoading: Boolean) {
        // Emits Loading without touching viewState, so the next Content emission restores every
        // entered field.
        setState(CreateOrderViewState.Loading(isLoading))
    }

    /**
     * Keeps viewState and the emitted state in step. Every Content change should go through here
     * or repeat both steps.
     */
    private fun updateViewState(newViewState: CreateOrderViewState.Content) {
        viewState = newViewState
        setState(viewState)
    }
}
