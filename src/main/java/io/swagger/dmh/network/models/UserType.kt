/*
 * Parcelable user record whose flats list, unlike the profile's, is nullable and defaults to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserType (
    val email: String? = null,
    val id: Int = 0,
    val phone: String? = null,
    val flats: List<FlatType>? = null
) : Parcelable
