/*
 * Network-side schedule: a type flag of ENABLES or DISABLES, plus epoch and weekly interval lists
 * that default to empty rather than null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ScheduleStructType(
        val type: TypeEnum? = null,

        val epochRecords: List<TriggerSettingsIntervalType> = emptyList(),

        val weeklyRecords: List<TriggerSettingsIntervalType> = emptyList()

) : Serializable {

    enum class TypeEnum(val value: kotlin.String) {

        ENABLES("ENABLES"),

        DISABLES("DISABLES");

        companion object {
            /**
             * Returns null for null or unmatched strings; matching is exact, so "enables" finds
             * nothing.
             */
            fun from(search: String?): TypeEnum? {
                values().forEach {
                    if (it.value == search)
                        return it
                }
                return null
            }
        }
    }

}
