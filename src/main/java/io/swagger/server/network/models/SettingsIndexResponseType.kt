/*
 * Pairs a status string with optional settings as a serializable response value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsIndexResponseType (
	val status: String? = null,
	val settings: SettingsType? = null

) : Serializable
