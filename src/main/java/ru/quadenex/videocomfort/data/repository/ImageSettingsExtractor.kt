/*
 * Unwraps image settings from their response for Observable.map, throwing a plain Throwable when
 * they are absent, which map delivers to subscribers as onError.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.GetUserCamerasImageSettingsResponseType
import io.swagger.server.network.models.ImageSettingsStructType
import io.reactivex.functions.Function

internal object ImageSettingsExtractor : Function<GetUserCamerasImageSettingsResponseType, ImageSettingsStructType> {
    override fun apply(type: GetUserCamerasImageSettingsResponseType): ImageSettingsStructType {
        return type.imageSettings ?: throw Throwable("Image flip settings is null!")
    }
}
