/*
 * Parcelable wrapper holding an optional RedirectType in its redirect field.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectDataDataType(
    val redirect: RedirectType? = null
) : Parcelable
