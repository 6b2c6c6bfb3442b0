/*
 * Parcelable holder with the same three lists as InlineResponse2001Type, each defaulting to empty.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2005Type(
    val userHouses: List<HouseType> = listOf(),
    val userSubgroups: List<UserSetType> = listOf(),
    val users: List<UserType> = listOf(),
): Parcelable
