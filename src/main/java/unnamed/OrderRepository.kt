package unnamed

/**
 * Сервис для получения заказов с сервера.
 */
interface OrderRepository {

    data class Filter(
        val flatNumberSearchQuery: String = "",
        val startDateMillis: Long? = null,
        val endDateMillis: Long? = null
    ) {
        /**
         * A whitespace-only query such as "  " counts as empty, as long as both dates are null.
         */
        fun isEmpty() = flatNumberSearchQuery.isBlank() && startDateMillis == null && endDateMillis == null
    }

    /** Получает обновления списка заказов.*/
    fun observeOrders(): io.reactivex.Observable<List<Order>>

    /** Получает список заказов с сервера из указанного номера страницы.*/
    fun getOrderList(
        isRefresh: Boolean,
        isLoadMore: Boolean = false,
        filter: Filter? = null,
        page: Int = 0
    ): io.reactivex.Single<List<Order>>
}
