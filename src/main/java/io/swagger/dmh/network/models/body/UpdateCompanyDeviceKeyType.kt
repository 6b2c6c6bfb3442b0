/*
 * Parcelable holder of one nullable description that has no default value.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateCompanyDeviceKeyType(
    val description: String?
) : Parcelable
