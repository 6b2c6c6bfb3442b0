/*
 * Converts a network UserType into a TenantEntity with its tenant-to-flat links attached.
 */
package ru.quadenex.dmh.data.persistence.entities

import io.swagger.dmh.network.models.UserType
import unnamed.CommunicationTenantFlatEntity

fun toTenantEntity(userType: UserType): TenantEntity {
    val flatEntries = mutableListOf<CommunicationTenantFlatEntity>()
    // A missing email or phone becomes an empty string, so these fields are never null here.
    val email = userType.email?.trim() ?: ""
    val tenantId = userType.id
    val phone = userType.phone?.trim() ?: ""
    val tenantEntity = TenantEntity(tenantId, phone, email)
    // When flats is null the entry list stays empty; otherwise each flat adds one link.
    userType.flats?.forEach {
        flatEntries.add(CommunicationTenantFlatEntity(tenantId = tenantId, flatId = it.id, houseId = it.houseId))
    }
    tenantEntity.entries = flatEntries
    return tenantEntity
}
