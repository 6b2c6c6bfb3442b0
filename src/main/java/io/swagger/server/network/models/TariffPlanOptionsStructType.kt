/*
 * Copies a tariff plan's minute and clip limits and its feature flags from TariffPlanOptionsStruct
 * into a serializable copy.
 */
package io.swagger.server.network.models

import io.swagger.server.model.TariffPlanOptionsStruct
import java.io.Serializable

data class TariffPlanOptionsStructType(
    val archiveMinutes: Int? = null,
    val alarmsMinutes: Int? = null,
    val clipsCount: Int? = null,
    val bookmarkMinutes: Int? = null,
    val publishEnabled: Boolean? = null,
    val smartCdnEnabled: Boolean? = null,
    val lowTrafficMode: Boolean? = null
) : Serializable

/**
 * The seven arguments go by position. The four Ints share a type and so do the three Booleans, so
 * a reordering still compiles but swaps values.
 */
fun TariffPlanOptionsStruct.toTariffPlanOptionsStructType() = TariffPlanOptionsStructType(
    archiveMinutes, alarmsMinutes, clipsCount, bookmarkMinutes, publishEnabled, smartCdnEnabled, lowTrafficMode
)
