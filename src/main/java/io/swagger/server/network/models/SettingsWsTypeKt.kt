/*
 * Maps a model SettingsWs to its network type, passing websocketsUrl through unchanged.
 */
@file:JvmName("SettingsWsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsWs

fun SettingsWs.toSettingsWsType() : SettingsWsType {
    val settingsWsType = SettingsWsType(websocketsUrl = websocketsUrl)
    return settingsWsType
}
