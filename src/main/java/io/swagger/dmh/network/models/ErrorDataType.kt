/*
 * Parcelable pair of a row number, which defaults to zero, and a nullable value.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ErrorDataType (

    val row: Int = 0,
    val value: String? = null

) : Parcelable {

}
