/*
 * Drives the tenant order list screen: every content change is written to contentState and then
 * pushed to the view through updateState. Date and query changes go into filterSubject, then
 * through a debounced pipeline that fetches a fresh list. The repository's observed stream fills
 * the list only while no filter is set. Pull-to-refresh results apply only when a filter is set.
 * Scrolling to the bottom loads further pages and appends only orders not yet shown, with a
 * loading row shown while each page loads.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.order

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.adapterItem.AdapterItemSingleton
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.base.mvi.UiMessage
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragmentDirections
import ru.quadenex.videocomfort.utility.BottomReachScrollListener
import unnamed.IoScheduler
import unnamed.MainThreadScheduler
import unnamed.Order
import unnamed.OrderRepository
import unnamed.isNull

class TenantTabOrderViewModel @Inject constructor(
    private val orderListInteractor: OrderRepository,
    private val orderItemMapper: OrderItemMapper
) : BaseMviViewModel<OrderState, UiMessage>() {

    private val filterSubject = PublishSubject.create<OrderRepository.Filter>()
    /**
     * Content changes always go through updateState; loading flags are sent as a separate state
     * and leave this value untouched.
     */
    private var contentState = OrderState.Content()

    /**
     * Must run before any query or date change, because a PublishSubject drops values emitted
     * while nothing is subscribed.
     */
    fun observeData() {
        observeSearchQuery()
        observeOrderList()
    }

    fun showDateRangePicker() {
        postAction(ViewAction.ShowCalendar(contentState.filter.startDateMillis, contentState.filter.endDateMillis))
    }

    fun clearDateRange() {
        setDateRange(null, null)
    }

    fun onCreateOrderClick() {
        navigateToDirections(TenantsFragmentDirections.toCreateOrder())
    }

    fun onRefresh() {
        refreshOrderList()
    }

    override fun initialState(): OrderState.Content = contentState

    /**
     * The state is updated at once so the field shows the new text, while the fetch waits for the
     * debounce in observeSearchQuery.
     */
    fun onSearchQueryChanged(query: String) {
        updateState(contentState.copy(filter = contentState.filter.copy(flatNumberSearchQuery = query)))
        filterSubject.onNext(contentState.filter)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(OrderState.Loading(isLoading))
    }

    fun openOrderDetails(orderId: String) {
        navigateToDirections(TenantsFragmentDirections.toOrderDetails(orderId))
    }

    /**
     * Two nulls, as passed by clearDateRange, remove both bounds, and the same debounced pipeline
     * then reloads the list.
     */
    fun setDateRange(startDateMillis: Long?, endDateMillis: Long?) {
        updateState(contentState.copy(filter = contentState.filter.copy(startDateMillis = startDateMillis, endDateMillis = endDateMillis)))
        filterSubject.onNext(contentState.filter)
    }

    fun observeScrolledToBottom(scrolledToBottom: Observable<BottomReachScrollListener.ScrolledToBottom>) {
        // Bottom events are ignored while contentState.hasAdapterItem() is true. A failed page
        // yields an empty list and the stream stays open, so later scrolls still load.
        doRequest(scrolledToBottom
            .filter { !contentState.hasAdapterItem() }
            .observeOn(MainThreadScheduler.mainThread())
            .doOnNext { setLoadingItemVisible(true) }
            .observeOn(IoScheduler.io())
            .flatMapSingle { loadOrderPage(it).onErrorReturnItem(listOf()) }
            .onErrorReturnItem(listOf()),
            false,
            ::attachOrderList)
    }

    /**
     * The result is applied only while the filter is empty, so this stream cannot replace search
     * results with the unfiltered list.
     */
    private fun observeOrderList() {
        doRequest(
            orderListInteractor.observeOrders(),
            false,
            onNextCallback = { result ->
                if (contentState.filter.isEmpty()) {
                    handleOrderList(result)
                }
            },
            onErrorCallback = {
                postAction(UiMessage.ErrorMessage(R.string.common_error_unknown))
            }
        )
    }

    /**
     * Debounce waits for 300 ms of quiet, so five quickly typed characters yield one request, and
     * distinctUntilChanged drops a filter equal to the last one. The fetch reads
     * contentState.filter rather than the emitted value. retry resubscribes after any error, so
     * later queries still load.
     */
    private fun observeSearchQuery() {
        doRequest(filterSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(MainThreadScheduler.mainThread())
            .doOnNext { updateState(contentState.copy(filter = contentState.filter.copy(flatNumberSearchQuery = it.flatNumberSearchQuery))) }
            .observeOn(IoScheduler.io())
            .flatMapSingle { orderListInteractor.getOrderList(isRefresh = true, filter = contentState.filter) }
            .observeOn(MainThreadScheduler.mainThread())
            .retry(),
            false,
            ::handleOrderList,
            onErrorCallback = {})
    }

    /**
     * The fetch passes isRefresh false, and the result is applied only when a filter is set; with
     * an empty filter, observeOrderList supplies the list.
     */
    private fun refreshOrderList() = doRequestSingle(
        orderListInteractor.getOrderList(isRefresh = false, filter = contentState.filter),
        onNextCallback = { result ->
            if (!contentState.filter.isEmpty()) {
                handleOrderList(result)
            }
        },
        onErrorCallback =  {
            postAction(UiMessage.ErrorMessage(R.string.common_error_unknown))
        }
    )

    /**
     * The count of items already shown doubles as the page value: 0 means a fresh load, and any
     * larger count means load more. On both success and error the loading row is hidden before the
     * error message is posted.
     */
    private fun loadOrderPage(event: BottomReachScrollListener.ScrolledToBottom) = orderListInteractor.getOrderList(
        isRefresh = event.itemCount == 0,
        isLoadMore = event.itemCount > 0,
        filter = contentState.filter,
        page = event.itemCount)
        .observeOn(MainThreadScheduler.mainThread())
        .doOnEvent { _, _ ->  setLoadingItemVisible(false) }
        .doOnError { postAction(UiMessage.ErrorMessage(R.string.common_error_unknown)) }

    /**
     * Rows already shown keep their order and new ones are appended after them, while non-order
     * items such as the loading row are dropped; for example, shown a,b plus a page of a,c gives
     * a,b,c.
     */
    private fun attachOrderList(orders: List<Order>) {
        if (contentState.filter.isEmpty()) { return }
        val loadedOrders = contentState.contentList?.filterIsInstance<SearchOrderItemViewState>() ?: kotlin.collections.emptyList()
        // keep only orders that are not shown yet
        val validOrders = orders.filter { order -> loadedOrders.firstOrNull { it.id == order.id }.isNull() }
        updateState(contentState.copy(contentList = loadedOrders + orderItemMapper.mapOrderItems(validOrders)))
    }

    /**
     * Replaces the whole list, unlike attachOrderList, which appends.
     */
    private fun handleOrderList(result: List<Order>) {
        updateState(contentState.copy(contentList = orderItemMapper.mapOrderItems(result)))
    }

    private fun updateState(newState: OrderState.Content) {
        contentState = newState
        setState(contentState)
    }

    /**
     * Any existing loading row is removed first, so two calls with true still leave a single row
     * at the end; nothing happens while contentList is null.
     */
    private fun setLoadingItemVisible(isVisible: Boolean) {
        contentState.contentList?.let { items ->
            val updatedItems = items
                .filterNot { it is AdapterItemSingleton }
                .toMutableList()
            if (isVisible) updatedItems.add(AdapterItemSingleton.INSTANCE)
            updateState(contentState.copy(contentList = updatedItems))
        }
    }

    sealed class ViewAction : UiMessage() {
        /**
         * Carries the current filter bounds so the picker opens preset to them; a null means that
         * side is unbounded.
         */
        data class ShowCalendar(val startDateMillis: Long? = null, val endDateMillis: Long? = null) : ViewAction()
    }

    companion object ViewModelCompanion
}
