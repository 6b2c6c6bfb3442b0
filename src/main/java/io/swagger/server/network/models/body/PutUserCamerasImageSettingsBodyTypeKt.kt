/*
 * Converts the image-settings body into the model body, keeping a null struct as null.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasImageSettingsBody
import io.swagger.server.network.models.mapTo

fun PutUserCamerasImageSettingsBodyType.mapTo(): PutUserCamerasImageSettingsBody =
		PutUserCamerasImageSettingsBody(imageSettings = imageSettings?.mapTo())
