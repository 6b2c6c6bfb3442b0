/*
 * Wraps one optional notification value in a parcelable holder; it is null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserBlockNotificationDataDataType(
    val blockNotification: UserNotificationType? = null
) : Parcelable
