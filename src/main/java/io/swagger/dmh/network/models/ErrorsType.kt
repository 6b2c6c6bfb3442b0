/*
 * Empty Parcelable class that declares no properties or members of its own.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ErrorsType : Parcelable {

}
