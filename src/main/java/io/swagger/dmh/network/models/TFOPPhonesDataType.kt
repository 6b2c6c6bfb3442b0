/*
 * Parcelable list of phone records, empty when none is given.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class TFOPPhonesDataType (

    val phones: List<TFOPPhoneType> = emptyList()

) : Parcelable {

}
