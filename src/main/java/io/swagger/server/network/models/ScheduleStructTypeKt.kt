/*
 * Converts schedules between ScheduleStructType and ScheduleStruct, mapping each interval through
 * the TriggerSettingsInterval conversions. The two sides mark "no intervals" differently: the
 * network type uses empty lists and the model uses null. Each direction translates between these
 * two forms.
 */
@file:JvmName("ScheduleStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ScheduleStruct
import java.util.ArrayList

fun ScheduleStructType.toScheduleStruct() = ScheduleStruct().apply {
        type = ScheduleStruct.TypeEnum.fromValue(this@toScheduleStruct.type?.value)
        // An empty list becomes null, not an empty ArrayList, while a non-empty list is copied
        // into a new ArrayList.
        epochRecords = if (this@toScheduleStruct.epochRecords.isNotEmpty()) {
                this@toScheduleStruct.epochRecords.map { it.toTriggerSettingsInterval() }.toCollection(ArrayList())
        } else {
                null
        }
        weeklyRecords = if (this@toScheduleStruct.weeklyRecords.isNotEmpty()) {
                this@toScheduleStruct.weeklyRecords.map { it.toTriggerSettingsInterval() }.toCollection(ArrayList())
        } else {
                null
        }
}
fun ScheduleStruct.toScheduleStructType() = ScheduleStructType(
        ScheduleStructType.TypeEnum.from(this.type?.value),
        this.epochRecords?.map { it.toTriggerSettingsIntervalType() } ?: emptyList(),
        this.weeklyRecords?.map { it.toTriggerSettingsIntervalType() } ?: emptyList()

)
