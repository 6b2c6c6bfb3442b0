/*
 * Holds a nullable schedule type and two nullable lists of TriggerSettingsInterval, one under
 * epoch_records and one under weekly_records.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScheduleStruct(
    @SerializedName("type")
    var type: TypeEnum? = null,
    @SerializedName("epoch_records")
    var epochRecords: List<TriggerSettingsInterval>? = null,
    @SerializedName("weekly_records")
    var weeklyRecords: List<TriggerSettingsInterval>? = null
) : Serializable {
    /**
     * Wire strings are uppercase ENABLES and DISABLES. fromValue is case-sensitive, so
     * fromValue("enables") returns null.
     */
    enum class TypeEnum(val value: String) {
        @SerializedName("ENABLES") ENABLES("ENABLES"),
        @SerializedName("DISABLES") DISABLES("DISABLES");

        override fun toString() = value

        companion object {
            @JvmStatic
            fun fromValue(value: String?) = values().firstOrNull { it.value == value }
        }
    }
}
