/*
 * Immutable order model for a flat's keys, with status, client contacts, prices split by category
 * and the keys already registered.
 */
package unnamed

import org.joda.time.DateTime
import ru.quadenex.dmh.app.feature.search.order.OrderStatus

data class Order(
    val id: String,
    val flatNumber: Int,
    val keyCount: Int,
    val price: Int,
    val createdAtDateTime: DateTime,
    val status: OrderStatus,
    val clientEmail: String?,
    val clientPhone: String?,
    val priceWithKeyCountList: List<PriceWithKeyCount>,
    val registeredKeyList: List<Key>
) {

    /**
     * One price line: keyCount keys of categoryId at singlePrice each.
     */
    data class PriceWithKeyCount(
        val categoryId: Long,
        val keyCount: Int,
        val singlePrice: Int
    )

    data class Key(
        val id: Long,
        val name: String,
        val number: String
    )
}
