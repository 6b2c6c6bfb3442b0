/*
 * Pulls the mode enum out of a camera mode response for Observable.map; a null mode becomes a
 * stream error under RxJava 2.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.reactivex.functions.Function

internal object CameraModeExtractor : Function<UserCamerasModeGetResponseType, UserCamerasModeGetResponseType.ModeEnum> {
    override fun apply(type: UserCamerasModeGetResponseType): UserCamerasModeGetResponseType.ModeEnum? = type.mode
}
