/*
 * Wraps a list of RedirectType entries, empty by default, so the list parcels as one object.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectsDataDataType(
    val redirectsList: List<RedirectType> = emptyList()
):Parcelable
