/*
 * Parcelable flat event carrying the same six properties as EventType, plus a device type string
 * and an offset in minutes.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * Every property has a default; utcOffsetMinutes is 0 unless a value is given.
 */
@Parcelize
data class FlatEventType(val code: String? = null,
                         val deviceId: Int = 0,
                         val eventName: String? = null,
                         val eventType: Int = 0,
                         val flatNumber: Int = 0,
                         val timestamp: DateTime? = null,
                         val deviceType: String? = null,
                         val utcOffsetMinutes: Int = 0) : Parcelable
