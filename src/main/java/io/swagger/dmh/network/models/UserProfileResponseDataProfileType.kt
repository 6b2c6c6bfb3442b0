/*
 * Parcelable profile with an optional email, an id defaulting to 0, and a non-null flats list that
 * is empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfileResponseDataProfileType (
    val email: String? = null,
    val flatsList: List<FlatType> = listOf(),
    val profileId: Int = 0
) : Parcelable
