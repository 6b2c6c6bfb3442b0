/*
 * Holds the websocket URL string as a serializable network value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsWsType (
	val websocketsUrl: String? = null

) : Serializable
