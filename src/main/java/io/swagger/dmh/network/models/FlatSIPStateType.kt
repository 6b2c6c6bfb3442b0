/*
 * Parcelable wrapper around one nullable string value, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlatSIPStateType(val value: String? = null) : Parcelable
