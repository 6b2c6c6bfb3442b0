/*
 * Copies a tariff plan's usage period and its first and trial flags from TariffPlanInfoStruct into
 * a serializable copy.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TariffPlanInfoStruct
import java.io.Serializable

/**
 * usedSince and usedTill are in seconds.
 */
data class TariffPlanInfoStructType(
    val usedSince: Double? = null,
    val usedTill: Double? = null,
    val first: Boolean? = null,
    val trial: Boolean? = null
) : Serializable

fun TariffPlanInfoStruct.toTariffPlanInfoStructType() = TariffPlanInfoStructType(usedSince, usedTill, first, trial)
