/*
 * Parcelable page of houses with its paging counts; every field has a default, so HousesType() is
 * an empty page.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HousesType(
    val page: Int = 0,
    val perPage: Int = 0,
    val total: Int = 0,
    val houses: List<HouseType> = listOf(),
): Parcelable
