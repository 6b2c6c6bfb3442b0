/*
 * Identifies a company by id, name and vcCompanyId, with both numeric ids defaulting to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyNameType(

                val id: Int = 0,

                val name: String? = null,

                val vcCompanyId: Int = 0): Parcelable
