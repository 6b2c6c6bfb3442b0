package io.swagger.server.network.models

import io.swagger.server.model.TariffRemainderStruct
import java.io.Serializable

/**
 * What is left of the tariff; updated in place when a clip is made or a websocket message comes.
 */
data class TariffRemainderStructType(
    var clipsCount: Int? = null,
    var bookmarkSeconds: Double? = null
) : Serializable

fun TariffRemainderStruct.toTariffRemainderStructType() = TariffRemainderStructType(clipsCount, bookmarkSeconds)
