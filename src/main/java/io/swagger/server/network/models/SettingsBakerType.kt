/*
 * Holds the baker settings' template string as a serializable network value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsBakerType (
	val template: String? = null

) : Serializable
