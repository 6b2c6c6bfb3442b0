/*
 * A tenant's flat record with contact details, floor, entrance and key count.
 */
package ru.quadenex.dmh.data.repository.models

data class TenantFlatType(
    val idTenant: Int,
    val idFlat: Int,
    val flatNumber: Int,
    val phone: String?,
    val email: String?,
    val floor: Int,
    val entrance: Int,
    val keyCount: Int
)
