/*
 * Parcelable record for one SIP phone account: a numeric id, a SIP identifier and an optional
 * state that can only be active or blocked.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2006DataSipPhonesType (
    val id: Long = 0,
    val sipId: String? = null,

    /** Состояние учетки **/
    val state: FlatSIPState? = null
) : Parcelable{

    
    /**
     * Each constant keeps its lowercase server string in value, so match server text against
     * value, not name.
     */
    enum class FlatSIPState (val value: String){
        ACTIVE("active"),
        BLOCKED("blocked");

        companion object
    }
}
