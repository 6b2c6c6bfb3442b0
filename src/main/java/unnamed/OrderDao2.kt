package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Observable
import ru.quadenex.dmh.data.persistence.entities.OrderEntity

/**
 * Orders (table_orders) and their links to keys (table_com_order_key). Room's code for it is
 * [OrderDao].
 */
@Dao
abstract class OrderDao2 : CommunicationOrderKeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrders(orders: List<OrderEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrder(order: OrderEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderKeys(orderKeys: List<CommunicationOrderKeyEntity>)

    /**
     * Writes a page of orders over the stored rows with the same ids; other orders stay.
     */
    @Transaction
    open fun replaceOrders(orders: List<OrderEntity>) = insertOrders(orders)

    @Transaction
    open fun replaceOrderKeys(orderKeys: List<CommunicationOrderKeyEntity>) = insertOrderKeys(orderKeys)

    @Query("SELECT * FROM table_orders")
    abstract fun observeOrders(): Observable<List<OrderWithKeyList>>

    @Query("SELECT * FROM table_orders WHERE id = :orderId")
    abstract fun observeOrder(orderId: String): Observable<OrderWithKeyList>

    @Query("DELETE FROM table_orders")
    abstract fun deleteOrders()

    @Query("DELETE FROM table_com_order_key")
    abstract fun deleteOrderKeys()
}
