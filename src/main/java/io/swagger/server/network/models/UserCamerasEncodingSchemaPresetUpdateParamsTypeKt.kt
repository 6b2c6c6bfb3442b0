/*
 * Two inverse converters pass the preset string between the network and model update parameters
 * unchanged, with null passed through as well.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEncodingSchemaPresetUpdateParams

fun UserCamerasEncodingSchemaPresetUpdateParamsType.mapTo(): UserCamerasEncodingSchemaPresetUpdateParams =
    UserCamerasEncodingSchemaPresetUpdateParams(encodingSchemaPreset)

/**
 * This is the reverse direction, so a round trip through both converters gives back an equal
 * network value.
 */
fun UserCamerasEncodingSchemaPresetUpdateParams.mapTo(): UserCamerasEncodingSchemaPresetUpdateParamsType =
    UserCamerasEncodingSchemaPresetUpdateParamsType(encodingSchemaPreset)
