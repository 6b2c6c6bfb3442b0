/*
 * Holds flat and user ids plus two flags; ids default to 0 and flags to false.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatType(
    val isAllowCallRedirect: Boolean = false,
    val flatId: Long = 0,
    val isFlatMaster: Boolean = false,
    val id: Long = 0,
    val userId: Long = 0
) : Parcelable
