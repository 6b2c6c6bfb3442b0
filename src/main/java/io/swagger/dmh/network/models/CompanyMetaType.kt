/*
 * Wraps a single optional UserGroupType under data, which is null when unset.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyMetaType(
        val data: UserGroupType? = null) : Parcelable
