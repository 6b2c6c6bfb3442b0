/*
 * Parcelable status of a processing task: lists of errors and results, both empty by default, plus
 * a nullable status.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KeygrammType (
    val errors: List<ErrorsType> = listOf(),
    val results: List<ResultsType> = listOf(),

    /** Состояние обработки **/
    val status: StatusEnum? = null
) : Parcelable{

    
    /**
     * WORKING means processing is still under way and DONE means it has finished; value holds the
     * server string.
     */
    enum class StatusEnum (val value: String){
        WORKING("working"),
        DONE("done");

        companion object
    }
}
