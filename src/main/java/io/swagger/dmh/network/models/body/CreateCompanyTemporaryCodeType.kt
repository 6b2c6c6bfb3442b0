/*
 * Parcelable request body holding one mutable description that may stay null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateCompanyTemporaryCodeType(
    var description: String? = null
) : Parcelable
