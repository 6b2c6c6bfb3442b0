/*
 * Parcelable object-tracker settings: a required mode string, optional pan and tilt bounds, an
 * optional reset delay, and a derived autotracking flag.
 */
package io.swagger.server.network.models

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CamerasObjectTrackerSettingsType(
    val mode: String,
    val minPan: Double? = null,
    val maxPan: Double? = null,
    val minTilt: Double? = null,
    val maxTilt: Double? = null,
    val resetDelay: Int? = null
) : Parcelable {
    /**
     * Left out of the parcel, but the initializer runs again when the object is rebuilt, so it is
     * recomputed from mode.
     */
    @IgnoredOnParcel
    val isAutotrackingOn: Boolean = mode == ENABLED

    companion object {
        const val ENABLED = "ENABLED"
    }
}
