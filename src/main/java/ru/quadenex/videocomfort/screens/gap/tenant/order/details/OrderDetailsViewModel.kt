/*
 * Drives the order details screen. initialize stores the source screen, then loads the device
 * token and the order, and merges each result into a cached Content state. The one order action
 * depends on the loaded status: it cancels the order, opens key registration, or resubmits the
 * order settings, and reports success or failure as a UiMessage. Key row clicks open the key view
 * or key edit screen. initialize must run before onOrderAction, because sourceScreen and the order
 * are only set through it.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details

import javax.inject.Inject
import ru.quadenex.dmh.app.feature.search.order.OrderStatus
import ru.quadenex.dmh.domain.interactor.DeviceKeyInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.utility.ResourceProvider
import unnamed.CancelOrderInteractor
import unnamed.GetOrderInteractor
import unnamed.Order
import unnamed.OrderViewState
import unnamed.SettingsUpdater

class OrderDetailsViewModel @Inject constructor(
    private val cancelOrderInteractor: CancelOrderInteractor,
    private val getOrderInteractor: GetOrderInteractor,
    private val settingsUpdater: SettingsUpdater,
    private val resourceProvider: ResourceProvider,
    private val deviceKeyInteractor: DeviceKeyInteractor,
) : BaseMviViewModel<OrderDetailsViewState, UiMessage>() {

    /**
     * The last Content is kept here so that a Loading state can replace it on screen and later
     * updates can still copy from it.
     */
    private var content = OrderDetailsViewState.Content(orderViewState = OrderViewState())
    /**
     * Must be set by initialize before navigateToKeyRegister reads it, or reading it throws.
     */
    private lateinit var sourceScreen: String
    /**
     * The raw loaded order, which repeatOrder needs for fields the view state does not hold.
     */
    private var order: Order? = null

    override fun initialState(): OrderDetailsViewState = content

    /**
     * Each callback copies this field when it runs, so the token and order results do not
     * overwrite each other, whichever arrives first.
     */
    private fun setContent(content: OrderDetailsViewState.Content) {
        this.content = content
        setState(this.content)
    }

    /**
     * Replaces the shown state with Loading; setContent later restores the cached Content.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(OrderDetailsViewState.Loading(isLoading))
    }

    fun initialize(orderId: String, sourceScreen: String) {
        // The loaded device token is stored as the content's address; the empty error callback
        // leaves the state unchanged.
        doRequestSingle(deviceKeyInteractor.loadDeviceToken(), false,
                onNextCallback = {
                    setContent(content.copy(address = it))
                },
                onError = {
                })
        this.sourceScreen = sourceScreen
        loadOrder(orderId)
    }

    fun onKeyEditClick(keyId: Long) {
        navigateToKeyEdit(keyId)
    }

    fun onKeyViewClick(keyId: Long) {
        navigateToDirections(
                OrderDetailsFragmentDirections.toGapKeyViewFragment(keyId.toInt()))
    }

    // Pending orders are cancelled, paid ones lead to key registration, failed ones are repeated.
    fun onOrderAction() {
        // The status is null until the order has loaded, and other statuses also fall to the empty
        // branch, so the action then does nothing.
        when (content.orderViewState.orderStatus?.type) {
            OrderStatus.Type.PENDING -> cancelOrder()
            OrderStatus.Type.PAID -> navigateToKeyRegister()
            OrderStatus.Type.ERROR -> repeatOrder()
            else -> {
            }
        }
    }

    private fun navigateToKeyEdit(keyId: Long) {
        navigateToDirections(OrderDetailsFragmentDirections.toGapKeyEditFragment(keyId.toInt()))
    }

    private fun navigateToKeyRegister() {
        navigateToDirections(OrderDetailsFragmentDirections.toGapKeyRegisterFragment().also {
            // flatNumber was stored as text in loadOrder, so it is parsed back to an Int here.
            it.setFlatNumber(content.orderViewState.flatNumber.toInt())
            it.setSourceScreen(sourceScreen)
            // This id is the orderId that loadOrder copied into the view state.
            it.setOrderId(content.orderViewState.id)
        })
    }

    private fun cancelOrder() {
        // Nothing is sent while the id is still null, before the order has loaded.
        content.orderViewState.id?.let {
            doRequestCompletable(
                    cancelOrderInteractor.cancelOrder(it),
                    onCompleteCallback = {
                        postAction(UiMessage.SuccessMessage(R.string.order_canceled_message))
                        navigateBack()
                    },
                    onErrorCallback = {
                        postAction(
                                UiMessage.ErrorMessage(R.string.generic_error_message))
                    }
            )
        }
    }

    private fun repeatOrder() {
        // The request is skipped silently if no order has loaded, the price list is empty, or its
        // first entry has no categoryId; only that first category is resubmitted.
        order?.let { order ->
            order.priceWithKeyCountList.firstOrNull()?.categoryId?.let { categoryId ->
                doRequestCompletable(
                        settingsUpdater.updateSettings(
                                order.flatNumber, order.clientEmail,
                                order.clientPhone,
                                categoryId, order.keyCount),
                        onCompleteCallback = {
                            postAction(UiMessage.SuccessMessage(R.string.order_repeated))
                            navigateBack()
                        },
                        onErrorCallback = {
                            postAction(UiMessage.ErrorMessage(R.string.order_repeat_error))
                        }
                )
            }
        }
    }

    /**
     * Builds the whole OrderViewState from the order. When the price list is empty, the single
     * price falls back to 0. Any load failure only posts an error message and leaves the state as
     * it was.
     */
    private fun loadOrder(orderId: String) {
        doRequestSingle(
                getOrderInteractor.getOrder(orderId), false,
                onNextCallback = { order ->
                    val orderViewState = content.orderViewState
                    val state = if (order.status.type == OrderStatus.Type.SHIPPED) {
                        // A SHIPPED order shows its key list.
                        OrderDetailsViewState.Content.State.KEY_LIST
                    } else {
                        // Every other status shows the order view.
                        OrderDetailsViewState.Content.State.ORDER
                    }
                    val keyList = order.registeredKeyList.map {
                        KeyItemViewState(it.id, it.name, it.number)
                    }
                    this.order = order
                    setContent(content.copy(state = state,
                            orderViewState = orderViewState.copy(
                                    id = orderId,
                                    flatNumber = order.flatNumber.toString(),
                                    countOfKeys = order.keyCount,
                                    priceForSingle = order.priceWithKeyCountList.firstOrNull()?.singlePrice
                                            ?: 0,
                                    orderStatus = order.status,
                                    isEnabled = false,
                                    registeredKeyCount = order.registeredKeyList.size,
                                    totalPriceTextColor = if (order.status.type == OrderStatus.Type.PENDING)
                                        R.color.accent else R.color.green,
                                    keyTitleText =
                                    if (order.status.type == OrderStatus.Type.PAID) {
                                        // Only PAID orders get the key list title.
                                        resourceProvider.getString(R.string.keys_list)
                                    } else {
                                        resourceProvider.getString(R.string.get_key_text)
                                    },
                                    keyText = if (order.status.type ==
                                            OrderStatus.Type.PAID) {
                                        "${order.registeredKeyList.size} / ${order.keyCount}"
                                    } else {
                                        // A PAID order shows registered keys against the ordered
                                        // count, so 2 registered of 5 gives "2 / 5". Any other
                                        // status formats the description with the single price,
                                        // using 0 when there is no price entry.
                                        resourceProvider.getFormattedString(R.string.get_key_description,
                                                order.priceWithKeyCountList.firstOrNull()?.singlePrice ?: 0)
                                    },

                                    email = order.clientEmail,
                                    phone = order.clientPhone,
                            ),
                            keyList = keyList))
                },
                onError = {
                    postAction(
                            UiMessage.ErrorMessage(R.string.order_details_loading_error))
                })
    }
}
