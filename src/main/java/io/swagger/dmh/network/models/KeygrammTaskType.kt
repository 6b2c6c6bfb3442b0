/*
 * Parcelable holder for a single task identifier, which may be null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KeygrammTaskType (
    val taskId: String? = null
) : Parcelable
