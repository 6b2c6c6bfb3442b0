package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * All properties have defaults, so a missing id or flatId becomes 0.
 */
@Parcelize
data class TFOPPhoneType (

    val flatId: Long = 0,

    // id телефона
    val id: Long = 0,

    // Телефон
    val phone: String? = null,

    // Состояние телефона: active или blocked
    val state: StateEnum? = null

) : Parcelable {

    /**
    * Состояние телефона
    * Values: BLOCKED,ACTIVE
    */
    enum class StateEnum(val value: kotlin.String){
        /**
         * value is the lowercase string form, not the constant name.
         */
        BLOCKED("blocked"),
        ACTIVE("active");

        companion object
    }

}
