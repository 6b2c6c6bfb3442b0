/*
 * Converts between TriggerSettingsInterval and its serializable type in both directions, copying
 * begin and end unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TriggerSettingsInterval

fun TriggerSettingsIntervalType.toTriggerSettingsInterval() =
    TriggerSettingsInterval().also {
        it.begin = begin
        it.end = end
    }

fun TriggerSettingsInterval.toTriggerSettingsIntervalType() = TriggerSettingsIntervalType(
    begin = begin,
    end = end
)
