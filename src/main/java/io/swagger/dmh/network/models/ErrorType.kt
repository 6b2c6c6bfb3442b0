/*
 * Parcelable error holding a message and its ErrorDataType entries, which are empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ErrorType (

    val data: List<ErrorDataType> = listOf(),
    val message: String? = null

) : Parcelable {

}
