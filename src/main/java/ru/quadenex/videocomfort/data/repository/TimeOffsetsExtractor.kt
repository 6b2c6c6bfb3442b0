/*
 * Pulls the time offset list out of its index response for Observable.map; RxJava 2 turns a null
 * list into a stream error.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.TimeOffsetIndexResponseType
import io.swagger.server.network.models.TimeOffsetType
import io.reactivex.functions.Function

internal object TimeOffsetsExtractor : Function<TimeOffsetIndexResponseType, List<TimeOffsetType>> {
    override fun apply(type: TimeOffsetIndexResponseType): List<TimeOffsetType>? = type.timeOffsets
}
