/*
 * Parcelable request body for a company device key; deviceIds is the only optional field and
 * defaults to null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateCompanyDeviceKeyType(
    val code: String,
    val description: String,
    val deviceIds: List<Int>? = null,
    val flatId: Int,
    val ownerType: Int
) : Parcelable
