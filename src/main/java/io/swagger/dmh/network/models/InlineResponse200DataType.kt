/*
 * Parcelable payload that carries FAQ answers as a list, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse200DataType (
    val faq: List<AnswerType> = listOf()
) : Parcelable
