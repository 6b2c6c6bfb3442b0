/*
 * Parcelable flat record whose fields all default to zero; id is a Long and the rest are Int.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlatType(val entrance: Int = 0,
                    val houseId: Int = 0,
                    val id: Long = 0,
                    val number: Int = 0,
                    val floor: Int = 0) : Parcelable
