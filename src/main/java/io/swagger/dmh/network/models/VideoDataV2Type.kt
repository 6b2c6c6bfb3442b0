/*
 * Immutable Parcelable with stream configuration and two tokens but no camera id; every field
 * defaults to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoDataV2Type(
    val configure: String? = null,
    val streamToken: String? = null,
    val utoken: String? = null
) : Parcelable
