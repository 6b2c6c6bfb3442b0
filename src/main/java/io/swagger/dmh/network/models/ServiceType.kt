package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Describes a service by an id that defaults to 0 and by nullable group, name and status strings.
 */
@Parcelize
data class ServiceType(
        val group :String? = null,
        val id : Int = 0,
        val name : String? = null,
        val status : String? = null
):Parcelable
