/*
 * Parcelable holder for flat events, a non-null list that defaults to empty.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlatEventsDataType(val events: List<FlatEventType> = emptyList()) : Parcelable
