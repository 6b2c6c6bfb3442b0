/*
 * Immutable Parcelable model of a user group; every property has a default, so it builds with no
 * arguments.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VCFrontUserGroupType(
    val addresses: List<String> = emptyList(),
    val externalAccountCode: String? = null,
    val isIsOwned: Boolean = false,
    val name: String? = null
) : Parcelable
