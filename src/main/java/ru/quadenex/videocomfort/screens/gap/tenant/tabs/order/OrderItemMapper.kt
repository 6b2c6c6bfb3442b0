/*
 * Turns repository orders into list-row view states, copying each order's fields unchanged and
 * rendering its creation time as display text in one fixed pattern.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.order

import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import unnamed.Order

class OrderItemMapper @Inject constructor() {

    fun mapOrderItems(orders: List<Order>) = orders.map { toOrderItem(it) }

    private fun toOrderItem(order: Order) = SearchOrderItemViewState(
        id = order.id,
        flatNumber = order.flatNumber,
        keyCount = order.keyCount,
        price = order.price,
        dateTime = formatDateTime(order.createdAtDateTime),
        status = order.status
    )

    /**
     * toLocalDateTime keeps the wall-clock fields of the DateTime in its own zone, so the text
     * shows that time without any zone conversion.
     */
    private fun formatDateTime(dateTime: DateTime): String =
        dateTime.toLocalDateTime().toString(dateFormatter)

    private companion object OrderItemMapperCompanion {
        // The pattern gives a two-digit day and month, a four-digit year, a literal pipe, then
        // 24-hour hours and minutes; Joda formatters are immutable, so one shared instance serves
        // every call.
        private val dateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy | HH:mm")
    }
}
