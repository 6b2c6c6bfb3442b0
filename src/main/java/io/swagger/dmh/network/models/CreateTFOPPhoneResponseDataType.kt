/*
 * Holds one optional TFOPPhoneType under phone as a parcelable response payload.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateTFOPPhoneResponseDataType(

    val phone: TFOPPhoneType? = null
): Parcelable
