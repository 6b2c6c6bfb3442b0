/*
 * Wraps one optional TempCodeType under intercode, null by default.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class TempcodeCreateResponseDataType (

    val intercode: TempCodeType? = null

) : Parcelable {

}
