/*
 * Maps an InlineResponse2002's devices through toRawDeviceType; a null device list yields an empty
 * list.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.InlineResponse2002

fun toInlineResponse2002Type(response: InlineResponse2002) : InlineResponse2002Type =
    InlineResponse2002Type(
        devices = response.devices?.map { it.toRawDeviceType() } ?: listOf(),
    )
