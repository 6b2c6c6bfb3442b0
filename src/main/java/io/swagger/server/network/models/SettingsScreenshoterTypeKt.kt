/*
 * Maps a model SettingsScreenshoter to its network type, passing sizes through unchanged, null
 * included.
 */
@file:JvmName("SettingsScreenshoterTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsScreenshoter

fun SettingsScreenshoter.toSettingsScreenshoterType() : SettingsScreenshoterType {
    val settingsScreenshoterType = SettingsScreenshoterType(sizes = sizes)
    return settingsScreenshoterType
}
