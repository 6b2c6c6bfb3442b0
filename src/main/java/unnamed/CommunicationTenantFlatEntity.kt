/*
 * Room row that links a tenant to a flat within a house.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows each tenant and flat pair only once, and houseId is not part of it.
 */
@Entity(
    tableName = "table_com_user_flats",
    indices = [Index(value = ["id_tenant", "id_flat"], unique = true)]
)
data class CommunicationTenantFlatEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "id_tenant") val tenantId: Int,
    @ColumnInfo(name = "id_flat") val flatId: Long,
    @ColumnInfo(name = "id_house") val houseId: Int
) {

    companion object
}
