/*
 * Pairs a channel uid with its stream number in a serializable data class, built from
 * CameraChannel with the stream unboxed via SafeUnbox.safe.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraChannel
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

data class CameraChannelType(
    val uid: String? = null,
    val stream: Int = 0
) : Serializable

fun CameraChannel.toCameraChannelType(): CameraChannelType {
    return CameraChannelType(getUid(), SafeUnbox.safe(getStream()))
}
