/*
 * Maps a model SettingsBaker to its network type, passing template through unchanged, null
 * included.
 */
@file:JvmName("SettingsBakerTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsBaker

fun SettingsBaker.toSettingsBakerType() : SettingsBakerType {
    val settingsBakerType = SettingsBakerType(template = template)
    return settingsBakerType
}
