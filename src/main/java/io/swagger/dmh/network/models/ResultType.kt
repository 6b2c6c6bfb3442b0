/*
 * Result that holds ResultDataType entries, an optional message and a row number defaulting to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResultType(
        val data:List<ResultDataType> = emptyList(),
        val message:String? = null,
        val row:Int = 0
):Parcelable
