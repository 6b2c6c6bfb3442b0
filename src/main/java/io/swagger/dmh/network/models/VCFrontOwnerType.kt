/*
 * Parcelable owner record holding an optional email and an id defaulting to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VCFrontOwnerType (
    val email: String? = null,
    val id: Int = 0
) : Parcelable
