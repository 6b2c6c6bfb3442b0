/*
 * Pairs optional Joda DateTime start and end bounds, and either one may be null on its own.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import org.joda.time.DateTime

@Parcelize
data class DateIntervalType(

    val endDate: DateTime? = null,

    val startDate: DateTime? = null
): Parcelable
