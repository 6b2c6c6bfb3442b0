/*
 * Pulls the watermark preset info out of a camera's watermark preset response for Observable.map;
 * a null value becomes a stream error under RxJava 2.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetGetResponseType
import io.reactivex.functions.Function

internal object WatermarkPresetExtractor : Function<UserCamerasWatermarkSchemaPresetGetResponseType, PresetInfoType> {
    override fun apply(type: UserCamerasWatermarkSchemaPresetGetResponseType): PresetInfoType? = type.watermarkSchemaPreset
}
