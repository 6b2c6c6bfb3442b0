/*
 * Defines the Room row for table_tenants, keyed and uniquely indexed by id, with an optional phone
 * and email.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import unnamed.CommunicationTenantFlatEntity

@Entity(tableName = "table_tenants", indices = [Index("id", unique = true)])
data class TenantEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int,
    @ColumnInfo(name = "phone")
    var phone: String?,
    @ColumnInfo(name = "email")
    var email: String?
) {
    /**
     * Room does not persist this list; toTenantEntity fills it in memory.
     */
    @Ignore
    var entries: List<CommunicationTenantFlatEntity> = emptyList()

    companion object
}
