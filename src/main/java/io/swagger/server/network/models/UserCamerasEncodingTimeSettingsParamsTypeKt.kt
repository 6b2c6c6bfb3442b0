/*
 * Mirrors the preset converters for time settings: offset is copied unchanged in both directions,
 * so null stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEncodingTimeSettingsParams

fun  UserCamerasEncodingTimeSettingsParamsType.mapTo(): UserCamerasEncodingTimeSettingsParams =
    UserCamerasEncodingTimeSettingsParams(offset)

fun  UserCamerasEncodingTimeSettingsParams.mapTo(): UserCamerasEncodingTimeSettingsParamsType =
    UserCamerasEncodingTimeSettingsParamsType(offset)
