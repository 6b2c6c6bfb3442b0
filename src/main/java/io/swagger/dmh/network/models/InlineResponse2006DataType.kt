/*
 * Parcelable wrapper for the SIP phone list, which defaults to an empty, non-null list.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2006DataType (
    val sipPhones: List<InlineResponse2006DataSipPhonesType> = listOf()
) : Parcelable
