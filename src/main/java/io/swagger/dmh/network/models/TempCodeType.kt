/*
 * Parcelable code record with an id, an optional Joda DateTime start and end window, and a
 * temporary or constant kind; every field has a default.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import org.joda.time.DateTime

@Parcelize
data class TempCodeType (

    val code: String? = null,

    val endDate: DateTime? = null,

    val id: Int = 0,

    val interCodeType: InterCodeTypeEnum? = null,

    val startDate: DateTime? = null

) : Parcelable {

    /**
    * Values: TEMPORARY,CONSTANT
    */
    enum class InterCodeTypeEnum(val value: kotlin.String){
        /**
         * Each constant keeps its lowercase text in value.
         */
        TEMPORARY("temporary"),
        CONSTANT("constant");

        companion object
    }

}
