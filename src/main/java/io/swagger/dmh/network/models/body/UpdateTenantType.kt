/*
 * Parcelable request body for a tenant update, holding names, phone, flat and the camera,
 * camera-group and subgroup ids; lists default to empty and flatId defaults to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateTenantType(
    val accessedCameraUids: List<String> = emptyList(),
    val cameraGroupIds: List<Int> = emptyList(),
    val firstName: String? = null,
    var flatId: Int = 0,
    val lastName: String? = null,
    val patronym: String? = null,
    var phone: String? = null,
    val userSubgroupIds: List<Int> = emptyList()
): Parcelable
