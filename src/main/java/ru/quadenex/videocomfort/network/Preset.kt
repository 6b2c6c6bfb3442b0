/*
 * Parcelable preset: nullable name and title with default and enabled flags.
 */
package ru.quadenex.videocomfort.network

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Preset(
    val name: String?,
    val title: String?,
    val isDefault: Boolean,
    val isEnabled: Boolean
) : Parcelable {

    /**
     * Builds a non-default, enabled preset.
     */
    constructor(name: String?, title: String?) : this(name, title, false, true)
}
