/*
 * Paging counters for page, items per page and total, each defaulting to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollectionType(
    val page: Int = 0,
    val perPage: Int = 0,
    val total: Int = 0
): Parcelable
