/*
 * Holds a query row joining a flat, a tenant and a key count, with prefixes mapping columns to
 * each embedded object.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class TenantWithFlat(
    @Embedded(prefix = "table_flats_")
    val flat: FlatEntity?,
    @Embedded(prefix = "table_tenants_")
    val tenant: TenantEntity?,
    @ColumnInfo(name = "key_count")
    val keyCount: Int?
) {
    companion object
}
