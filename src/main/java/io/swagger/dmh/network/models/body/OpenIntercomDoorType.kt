/*
 * Parcelable holder for delay, relay and userId, all defaulting to zero, with data-class equality.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OpenIntercomDoorType(
    private val delay: Int = 0,
    private val relay: Int = 0,
    private val userId: Long = 0
) : Parcelable
