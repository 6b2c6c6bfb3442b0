/*
 * UI state for an order screen; every field has an empty, zero or null default.
 */
package unnamed

import androidx.annotation.ColorRes
import ru.quadenex.dmh.app.feature.search.order.OrderStatus
import ru.quadenex.videocomfort.R

data class OrderViewState(
    val id: String? = null,
    val flatNumber: String = "",
    val flatNumberError: String = "",
    val countOfKeys: Int = 0,
    val priceForSingle: Int = 0,
    val orderStatus: OrderStatus? = null,
    val isEnabled: Boolean = false,
    val registeredKeyCount: Int = 0,
    @ColorRes val totalPriceTextColor: Int = R.color.blue,
    val keyTitleText: String = "",
    val keyText: String = "",
    val email: String? = null,
    val phone: String? = null
) {
    /**
     * Computed on every read, so it follows countOfKeys; 3 keys at 150 each give 450.
     */
    val totalPrice: Int get() = countOfKeys * priceForSingle
}
