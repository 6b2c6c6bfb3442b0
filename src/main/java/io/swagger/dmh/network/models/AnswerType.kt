/*
 * Pairs a question with its answer, category and numeric id as a parcelable value.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerType(

    val answer: String? = null,

    val category: String? = null,

    val id: Int = 0,

    val question: String? = null
): Parcelable
