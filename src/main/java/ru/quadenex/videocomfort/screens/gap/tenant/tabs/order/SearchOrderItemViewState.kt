/*
 * Holds one order row for the list, with the date already formatted as text, and takes its item
 * identity from the order id alone.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.order

import ru.quadenex.dmh.app.feature.search.order.OrderStatus
import ru.quadenex.videocomfort.extensions.ObjectHashKt.singleHashCode
import unnamed.DiffableItem

data class SearchOrderItemViewState(
    val id: String,
    val flatNumber: Int,
    val keyCount: Int,
    val price: Int,
    val dateTime: CharSequence,
    val status: OrderStatus) : DiffableItem() {

    /**
     * Identity depends only on id, so a row whose status or price changes still counts as the same
     * item.
     */
    override fun getItemId(): Int = singleHashCode(id)

}
