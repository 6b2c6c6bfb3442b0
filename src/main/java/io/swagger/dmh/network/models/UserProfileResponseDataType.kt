/*
 * Parcelable envelope around one optional profile, which is null when none is given.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfileResponseDataType(
    val profile: UserProfileResponseDataProfileType? = null
) : Parcelable
