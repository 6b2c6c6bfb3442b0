/*
 * Immutable record of one device event for a flat, passed between Android components as a
 * Parcelable.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * Every property has a default, so it can be built with no arguments.
 */
@Parcelize
data class EventType(val code: String? = null,
                     val deviceId: Int = 0,
                     val eventName: String? = null,
                     val eventType: Int = 0,
                     val flatNumber: Int = 0,
                     val timestamp: DateTime? = null) : Parcelable
