/*
 * Parcelable problem with an optional message plus ProblemMetaType entries, an empty list by
 * default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProblemType(
    val message: String? = null,
    val metas: List<ProblemMetaType> = emptyList()
) : Parcelable
