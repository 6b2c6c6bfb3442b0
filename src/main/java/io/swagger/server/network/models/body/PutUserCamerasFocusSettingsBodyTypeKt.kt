/*
 * Converts the focus-settings body type into the model body.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.PutUserCamerasFocusSettingsBody
import io.swagger.server.network.models.toFocusSettingsStruct

fun PutUserCamerasFocusSettingsBodyType.toPutUserCamerasFocusSettingsBody(): PutUserCamerasFocusSettingsBody {
		// The model body is built empty, and its focus settings are set afterwards.
		val body = PutUserCamerasFocusSettingsBody()
		// A null struct stays null, and otherwise it is converted by toFocusSettingsStruct.
		body.focusSettings = focusSettings?.toFocusSettingsStruct()
		return body
}
