/*
 * Copies tenant fields one by one between the Parcelable UpdateTenantType body and the
 * UpdateTenant model, in both directions; Java callers see these functions on UpdateTenantTypeKt.
 */
@file:JvmName("UpdateTenantTypeKt")

package io.swagger.dmh.network.models.body

import io.swagger.dmh.model.UpdateTenant
import io.swagger.dmh.network.SafeUnbox

fun UpdateTenantType.toUpdateTenant(): UpdateTenant {
    val tenant = UpdateTenant()
    tenant.accessedCameraUids = accessedCameraUids
    tenant.cameraGroupIds = cameraGroupIds
    tenant.firstName = firstName
    tenant.flatId = flatId
    tenant.lastName = lastName
    tenant.patronym = patronym
    tenant.phone = phone
    tenant.userSubgroupIds = userSubgroupIds
    return tenant
}

/**
 * Null lists on the model become empty lists here, because the body's list fields cannot hold
 * null; SafeUnbox.unbox yields the plain Int that flatId requires.
 */
fun UpdateTenant.toUpdateTenantType(): UpdateTenantType = UpdateTenantType(
    accessedCameraUids = accessedCameraUids ?: emptyList(),
    cameraGroupIds = cameraGroupIds ?: emptyList(),
    firstName = firstName,
    flatId = SafeUnbox.unbox(flatId),
    lastName = lastName,
    patronym = patronym,
    phone = phone,
    userSubgroupIds = userSubgroupIds ?: emptyList()
)
