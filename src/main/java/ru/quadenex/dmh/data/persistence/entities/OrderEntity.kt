/*
 * Defines the Room row for table_orders, keyed by order id, with flat, key count, price, creation
 * time, status and optional client contacts.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * Room can store createdAt and priceWithKeyCount only through type converters, because a DateTime
 * and a list are not column types it knows.
 */
@Entity(tableName = "table_orders")
data class OrderEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val orderId: String,
    @ColumnInfo(name = "flat_number")
    val flatNumber: Int,
    @ColumnInfo(name = "key_count")
    val keyCount: Int,
    @ColumnInfo(name = "price")
    val price: Int,
    @ColumnInfo(name = "created_at")
    val createdAt: DateTime,
    @ColumnInfo(name = "status_type")
    val statusType: String,
    @ColumnInfo(name = "status_title")
    val statusTitle: String,
    @ColumnInfo(name = "client_email")
    val clientEmail: String?,
    @ColumnInfo(name = "client_phone")
    val clientPhone: String?,
    @ColumnInfo(name = "price_with_key_count")
    val priceWithKeyCount: List<PriceWithKeyCount>
) {
    /**
     * Holds a key count and single price for one category, kept inside the price_with_key_count
     * column rather than in a table of its own.
     */
    data class PriceWithKeyCount(
        val categoryId: Long,
        val keyCount: Int,
        val singlePrice: Int
    )

    companion object
}
