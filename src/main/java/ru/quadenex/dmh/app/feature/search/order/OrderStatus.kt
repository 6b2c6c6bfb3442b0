/*
 * Holds an order status as a display title paired with a typed category. Type.fromKey maps
 * lowercase string keys to the enum, and equality and hashing are value-based on both fields.
 */
package ru.quadenex.dmh.app.feature.search.order

class OrderStatus(val title: String, val type: Type) {

    enum class Type {
        NONE,
        ERROR,
        PROGRESS,

        // новый
        PENDING,

        // оплачен
        PAID,

        // отправлен
        SHIPPED,

        // отменен
        CANCELED,

        // просрочен
        EXPIRED;

        companion object {

            /**
             * Matching is exact and case-sensitive. Null, "Paid" or any unknown key all yield
             * NONE.
             */
            fun fromKey(key: String?): Type = when (key) {
                "pending" -> PENDING
                "paid" -> PAID
                "shipped" -> SHIPPED
                "canceled" -> CANCELED
                "expired" -> EXPIRED
                "progress" -> PROGRESS
                "error" -> ERROR
                else -> NONE
            }
        }
    }


    /**
     * Two statuses are equal only when both title and type match, which agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is OrderStatus
        && title == other.title
        && type == other.type)

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "OrderStatus(title=$title, type=$type)"
}
