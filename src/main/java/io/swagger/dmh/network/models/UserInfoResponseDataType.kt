/*
 * Parcelable user record: every text field is nullable and null by default, while id and userType
 * default to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoResponseDataType(
    val createdAt: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val id: Int = 0,
    val lastName: String? = null,
    val patronym: String? = null,
    val phone: String? = null,
    val userType: Int = 0
) : Parcelable
