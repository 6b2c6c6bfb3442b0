/*
 * Parcelable house record with ids, a UTC offset, an address code, nullable address strings and
 * the house's flats.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * No property has a default, so every argument must be given; only city, street and buildingNumber
 * accept null.
 */
@Parcelize
data class HouseType(val id : Int,
                     val rfId :  Int,
                     val mrfId :  Int,
                     val utcOffset: Int,
                     val addressCode :  Long,
                     val city: String?,
                     val street: String?,
                     val buildingNumber: String?,
                     val flatList: List<FlatType>) : Parcelable
