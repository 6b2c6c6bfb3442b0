/*
 * Describes the order screen's state as either content, holding an optional item list with its
 * repository filter, or a loading flag.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.order

import ru.quadenex.videocomfort.adapterItem.AdapterItemSingleton
import unnamed.DiffableItem
import unnamed.OrderRepository
import unnamed.isNotNull

sealed class OrderState {

    data class Content(
        val contentList: List<DiffableItem>? = null,
        val filter: OrderRepository.Filter = OrderRepository.Filter()
    ): OrderState() {
        /**
         * A null contentList and a list without any AdapterItemSingleton both pass null to
         * isNotNull.
         */
        fun hasAdapterItem(): Boolean =
                contentList?.firstOrNull { it is AdapterItemSingleton }.isNotNull()
    }

    data class Loading(val isLoading: Boolean): OrderState()

}
