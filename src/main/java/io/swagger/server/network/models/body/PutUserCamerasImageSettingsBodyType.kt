/*
 * Request body holding an optional image-settings struct for cameras.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.ImageSettingsStructType

data class PutUserCamerasImageSettingsBodyType(
		val imageSettings: ImageSettingsStructType? = null
)
