/*
 * Top of the PTZ capability conversion: the continuous and absolute spaces each pass through the
 * space mapper, which in turn maps every axis range.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PtzCaps
import java.io.Serializable

data class PtzCapsType (

    val continuous: PtzCapsSpaceType? = null,

    val absolute: PtzCapsSpaceType? = null

): Serializable

fun PtzCaps.toPtzCapsType(): PtzCapsType{

    return PtzCapsType(
        continuous = continuous?.toPtzCapsSpaceType(),
        absolute = absolute?.toPtzCapsSpaceType()
    )
}
