/*
 * Pulls the preset info out of an encoding schema preset response for Observable.map; a null value
 * becomes a stream error under RxJava 2.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.UserCamerasEncodingSchemaPresetGetResponseType
import io.reactivex.functions.Function

internal object EncodingPresetExtractor : Function<UserCamerasEncodingSchemaPresetGetResponseType, PresetInfoType> {
    override fun apply(type: UserCamerasEncodingSchemaPresetGetResponseType): PresetInfoType? = type.presetInfoType
}
