/*
 * Parcelable redirect record whose flat and entry ids default to 0 and whose enabled flag defaults
 * to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectType(
        val flatId:Int = 0,
        val id:Int = 0,
        val isEnabled:String? = null
):Parcelable
