/*
 * Builds a CameraTagType from a CameraTag, passing its boxed id through SafeUnbox.safe.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraTag
import io.swagger.server.network.SafeUnbox

fun CameraTag.toCameraTagType() = CameraTagType(
    SafeUnbox.safe(this.id),
    this.name
)
