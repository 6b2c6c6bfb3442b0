/*
 * Request body holding an optional focus-settings struct for cameras.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.FocusSettingsStructType

data class PutUserCamerasFocusSettingsBodyType (
        var focusSettings: FocusSettingsStructType? = null
)
