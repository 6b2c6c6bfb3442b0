/*
 * Pulls the list of watermark schema presets out of the account-wide index response for
 * Observable.map; RxJava 2 rejects a null list as an error.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.WatermarkSchemaPresetType
import io.swagger.server.network.models.WatermarkSchemaPresetsIndexResponseType
import io.reactivex.functions.Function

internal object WatermarkPresetsExtractor : Function<WatermarkSchemaPresetsIndexResponseType, List<WatermarkSchemaPresetType>> {
    override fun apply(type: WatermarkSchemaPresetsIndexResponseType): List<WatermarkSchemaPresetType>? = type.watermarkSchemaPresets
}
