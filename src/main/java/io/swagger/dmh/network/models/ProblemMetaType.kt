/*
 * Parcelable detail entry for a problem, made of field, position (default 0) and reason.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProblemMetaType(
    val field: String? = null,
    val position: Int = 0,
    val reason: String? = null
) : Parcelable
