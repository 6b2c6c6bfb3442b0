package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links an order to a key (table_keys.id) registered in it.
 */
@Entity(tableName = "table_com_order_key")
data class CommunicationOrderKeyEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "order_id") val orderId: String,
    @ColumnInfo(name = "key_id") val keyId: Long
)
