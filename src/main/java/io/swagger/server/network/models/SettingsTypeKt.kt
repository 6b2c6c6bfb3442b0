/*
 * Converts model Settings to the network type, converting each nested section only when present
 * and passing hosts through, so absent sections stay null.
 */
@file:JvmName("SettingsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Settings

fun Settings.toSettingsType() : SettingsType {
    val settingsType = SettingsType(baker = baker?.toSettingsBakerType()
        , screenshoter = screenshoter?.toSettingsScreenshoterType()
        , streaming = streaming?.toSettingsStreamingType()
        , ws = ws?.toSettingsWsType()
        , hosts = hosts)
    return settingsType
}
