/*
 * Wraps one nullable id string as a parcelable value, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventTypesType(val id: String? = null) : Parcelable
