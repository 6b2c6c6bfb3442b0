/*
 * Holds the screenshoter's list of size strings as a serializable network value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsScreenshoterType (
	val sizes: List<String>? = null

) : Serializable
