/*
 * Copies a PTZ capability range's min and max BigDecimal bounds, either possibly null, into a
 * Serializable network type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PtzCapsRange
import java.io.Serializable

data class PtzCapsRangeType (

    val min: java.math.BigDecimal? = null,

    val max: java.math.BigDecimal? = null

) : Serializable

fun PtzCapsRange.toPtzCapsRangeType(): PtzCapsRangeType {
    return PtzCapsRangeType(
        min = min,
        max = max
    )
}
