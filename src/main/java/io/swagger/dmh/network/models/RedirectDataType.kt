/*
 * Outer Parcelable wrapper whose optional data field holds a RedirectDataDataType.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectDataType(
    val data: RedirectDataDataType? = null
) : Parcelable
