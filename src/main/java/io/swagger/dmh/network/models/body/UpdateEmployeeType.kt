/*
 * Parcelable employee update body: camera UIDs and group IDs default to empty lists, name parts to
 * null and roleId to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateEmployeeType(
    private val accessedCameraUids: List<String> = listOf(),
    private val cameraGroupIds: List<Int> = listOf(),
    private val firstName: String? = null,
    private val lastName: String? = null,
    private val patronym: String? = null,
    private val roleId: Int = 0
) : Parcelable
