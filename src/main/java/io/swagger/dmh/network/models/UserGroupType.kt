/*
 * Parcelable group record whose numeric ids default to 0 and whose password may be null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserGroupType(
    val id: Int = 0,
    val ownerId: Int = 0,
    val ownerPassword: String? = null,
    val vcFrontId: Int = 0
) : Parcelable
