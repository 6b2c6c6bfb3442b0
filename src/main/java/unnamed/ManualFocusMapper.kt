/*
 * Maps a focus-settings response to true only when its focus mode is MANUAL and the constructor
 * flag allows manual focus; a missing settings block or mode gives false.
 */
package unnamed

import unnamed.Function
import io.swagger.server.network.models.FocusSettingsStructType
import io.swagger.server.network.models.GetUserCamerasFocusSettingsResponseType

internal class ManualFocusMapper(private val allowManualFocus: Boolean) : Function<GetUserCamerasFocusSettingsResponseType, Boolean> {

    override fun apply(type: GetUserCamerasFocusSettingsResponseType): Boolean {
        val focusSettings = type.focusSettings
        return focusSettings != null && focusSettings.mode != null && focusSettings.mode == FocusSettingsStructType.ModeEnum.MANUAL && allowManualFocus
    }
}
