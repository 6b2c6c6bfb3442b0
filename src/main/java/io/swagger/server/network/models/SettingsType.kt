/*
 * Groups baker, screenshoter, streaming and websocket settings with a host list, all optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsType (
	val baker: SettingsBakerType? = null,
	val screenshoter: SettingsScreenshoterType? = null,
	val streaming: SettingsStreamingType? = null,
	val ws: SettingsWsType? = null,
	val hosts: List<String>? = null

) : Serializable
