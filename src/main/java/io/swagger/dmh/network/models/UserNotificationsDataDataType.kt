/*
 * Parcelable wrapper for a notification list, which defaults to empty rather than null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserNotificationsDataDataType (
    val notificationsList: List<UserNotificationType> = listOf()
) : Parcelable
