/*
 * Parcelable wrapper holding one optional TrunkRedirectSettingsType from the body package under
 * data, null by default.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.network.models.body.TrunkRedirectSettingsType
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class TrunkRedirectSettingsDataType (

   val data: TrunkRedirectSettingsType? = null


) : Parcelable {

}
