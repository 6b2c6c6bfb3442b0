/*
 * Maps microphone mode parameters between the API model and the network type in both directions.
 * Only mode changes form, between string and enum, while the other five fields pass through
 * unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasMicrophoneModeParams

fun UserCamerasMicrophoneModeParams.mapTo(): UserCamerasMicrophoneModeParamsType {
    return UserCamerasMicrophoneModeParamsType(
            this.enabled,
                    UserCamerasMicrophoneModeParamsType.ModeEnum.from(this.mode),
                    this.stream,
                    this.volume,
                    this.noiseReduction,
                    this.input
            )
}

fun UserCamerasMicrophoneModeParamsType.mapTo(): UserCamerasMicrophoneModeParams {
    // A null mode stays null here rather than becoming a string.
    return UserCamerasMicrophoneModeParams(
            this.enabled,
                    this.mode?.value,
                    this.stream,
                    this.volume,
                    this.noiseReduction,
                    this.input
            )
}
