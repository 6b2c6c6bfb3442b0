/*
 * The screen's states: either a loading flag, or content holding the address, order details, key
 * rows and which view to show.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details

import unnamed.OrderViewState

sealed class OrderDetailsViewState {
    data class Loading(val isLoading: Boolean) : OrderDetailsViewState()
    data class Content(
            val address: String? = null,
            val orderViewState: OrderViewState,
            val keyList: List<KeyItemViewState> = listOf(),
            val state: Content.State? = null,
    ) : OrderDetailsViewState() {
        enum class State {
            KEY_LIST, ORDER
        }
    }
}
