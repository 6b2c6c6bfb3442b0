/*
 * Converts a model SettingsIndexResponse to its network form. Status passes through unchanged, and
 * settings are converted through toSettingsType only when present, otherwise left null.
 */
@file:JvmName("SettingsIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsIndexResponse

fun SettingsIndexResponse.toSettingsIndexResponseType() : SettingsIndexResponseType {
    val settingsIndexResponseType = SettingsIndexResponseType(status = status
        , settings = settings?.toSettingsType())
    return settingsIndexResponseType
}
