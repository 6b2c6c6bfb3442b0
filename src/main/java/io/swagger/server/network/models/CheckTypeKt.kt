/*
 * Maps a Check model to CheckType, reading isCanAttachRoseCamera through safe().
 */
package io.swagger.server.network.models

import io.swagger.server.model.Check
import io.swagger.server.network.safe

fun Check.toCheckType(): CheckType {
    return CheckType(
        canAttachRoseCamera = this.isCanAttachRoseCamera.safe()
    )
}
