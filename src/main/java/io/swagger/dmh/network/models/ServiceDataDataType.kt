/*
 * Wraps a list of ServiceType entries that is empty rather than null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceDataDataType(
    val servicesList: List<ServiceType> = emptyList()
):Parcelable
