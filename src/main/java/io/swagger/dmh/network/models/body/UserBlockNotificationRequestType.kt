/*
 * Parcelable request body carrying a build number and an OS string, both optional.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserBlockNotificationRequestType(
    private val buildNumber: String? = null,
    private val os: String? = null
) : Parcelable
