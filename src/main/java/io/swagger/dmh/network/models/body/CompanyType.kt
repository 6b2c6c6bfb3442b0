/*
 * Mutable Parcelable describing a company: legal identifiers, postal address, coordinates, owner
 * credentials, plan, reseller, skin and SSO user.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The numeric fields default to 0 and isDryRun to false instead of null, so an unset latitude,
 * region or utcOffset looks the same as a real zero.
 */
@Parcelize
data class CompanyType(
    var city: String? = null,
    var description: String? = null,
    var isDryRun: Boolean = false,
    var externalAccountCode: String? = null,
    var house: String? = null,
    var inn: String? = null,
    var kpp: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String? = null,
    var office: String? = null,
    var ogrn: String? = null,
    var ownerEmail: String? = null,
    var ownerPassword: String? = null,
    var planSlug: String? = null,
    var region: Int = 0,
    var resellerId: Int = 0,
    var skinId: Int = 0,
    var ssoUserId: String? = null,
    var ssoUserName: String? = null,
    var street: String? = null,
    var utcOffset: Int = 0
) : Parcelable
