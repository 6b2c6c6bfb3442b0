/*
 * Immutable Parcelable holding a camera id plus stream configuration and two tokens, all
 * defaulting to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoDataType(
    val cameraUid: String? = null,
    val configure: String? = null,
    val streamToken: String? = null,
    val utoken: String? = null
) : Parcelable
