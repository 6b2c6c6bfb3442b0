/*
 * Screen state is either a loading flag or the full form Content, and the view model keeps its
 * last Content while Loading is shown.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.create

import unnamed.OrderViewState

sealed class CreateOrderViewState {

    data class Loading(val isLoading: Boolean) : CreateOrderViewState()

    data class Content(
        val orderViewState: OrderViewState,
        val address: String? = null,
        val emailOrPhone: String = "",
        val emailError: String = "",
        val isRequestPaymentAvailable: Boolean = false,
    ) : CreateOrderViewState()
}
