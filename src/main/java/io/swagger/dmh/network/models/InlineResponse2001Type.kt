/*
 * Parcelable bundle of a user's houses, subgroups and users; each list defaults to empty.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2001Type(
    val userHouses: List<HouseType> = listOf(),
    val userSubgroups: List<UserSetType> = listOf(),
    val users: List<UserType> = listOf(),
): Parcelable
