/*
 * Parcelable request body for a device key with optional Joda DateTime start and end dates;
 * flatId, type and userId default to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class CreateDeviceKeyType(
    var code: String? = null,
    var endDate: DateTime? = null,
    var flatId: Int = 0,
    var startDate: DateTime? = null,
    var type: Int = 0,
    var userId: Int = 0
) : Parcelable
