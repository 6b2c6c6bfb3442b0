/*
 * Converts a PTZ capability space to its network form: pan, tilt and zoom each go through the
 * range mapper, and a null axis stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PtzCapsSpace
import java.io.Serializable

data class PtzCapsSpaceType (

    val pan: PtzCapsRangeType? = null,

    val tilt: PtzCapsRangeType? = null,

    val zoom: PtzCapsRangeType? = null

): Serializable

fun PtzCapsSpace.toPtzCapsSpaceType(): PtzCapsSpaceType{

    return PtzCapsSpaceType(
        pan = pan?.toPtzCapsRangeType(),
        tilt = tilt?.toPtzCapsRangeType(),
        zoom = zoom?.toPtzCapsRangeType()
    )
}
