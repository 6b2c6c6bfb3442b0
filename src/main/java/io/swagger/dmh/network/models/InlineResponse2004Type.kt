/*
 * Parcelable wrapper for open-door statuses that is empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2004Type(
    val data: List<OpenDoorStatusType> = listOf(),
): Parcelable
