/*
 * Carries one nullable string value; ResultType holds a list of these.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResultDataType(
    val value:String? = null
):Parcelable
