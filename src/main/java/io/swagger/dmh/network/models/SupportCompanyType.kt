package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Parcelize builds the Parcelable code from these constructor properties, and every property has a
 * default.
 */
@Parcelize
data class SupportCompanyType (

    val email: String? = null,

    // Id контрагента
    val id: Long = 0,

    // URL Логотипа контрагента
    val logoUrl: String? = null,

    // Наименование контрагента
    val name: String? = null,

    // Время работы контрагента
    val openingHours: String? = null,

    // Массив телефонов контрагента
    val phoneNumbers: List<String> = emptyList(),

    val type: String? = null

) : Parcelable {

}
