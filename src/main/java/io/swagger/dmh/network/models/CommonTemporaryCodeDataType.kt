/*
 * Wraps one untyped intercode value. Because of @RawValue, it is parcelled through
 * Parcel.writeValue, so it must be a type that method supports.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class CommonTemporaryCodeDataType(
    val intercode: @RawValue Any? = null) : Parcelable
