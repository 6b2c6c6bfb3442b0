/*
 * Converts model streaming settings to the network type, matching each platform protocol by its
 * string value, so null or unlisted values become null.
 */
@file:JvmName("SettingsStreamingTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SettingsStreaming

fun SettingsStreaming.toSettingsStreamingType() : SettingsStreamingType {
    val settingsStreamingType = SettingsStreamingType(protocol = protocol
            , androidProtocol = SettingsStreamingType.AndroidProtocolEnum.from(androidProtocol?.value)
            , iosProtocol = SettingsStreamingType.IosProtocolEnum.from(iosProtocol?.value))
    return settingsStreamingType
}
