/*
 * Flattens a tracker settings response into CamerasObjectTrackerSettingsType, reading the nested
 * pan and tilt bounds through null-safe calls.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CamerasObjectTrackerSettingsResponse

fun CamerasObjectTrackerSettingsResponse.toCamerasObjectTrackerSettingsType(): CamerasObjectTrackerSettingsType {

    // If settings or mode is missing, mode becomes an empty string, which leaves autotracking off.
    return CamerasObjectTrackerSettingsType(
        mode = this.settings?.mode.orEmpty(),
        minPan = this.settings?.pan?.min,
        maxPan = this.settings?.pan?.max,
        minTilt = this.settings?.tilt?.min,
        maxTilt = this.settings?.tilt?.max,
        resetDelay = this.settings?.resetDelay
    )
}
