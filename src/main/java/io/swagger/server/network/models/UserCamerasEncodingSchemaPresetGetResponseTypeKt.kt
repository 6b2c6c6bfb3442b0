/*
 * Converts the model response by keeping its status and turning its encodingSchemaPreset into
 * preset info through that type's own mapTo extension.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEncodingSchemaPresetGetResponse

fun UserCamerasEncodingSchemaPresetGetResponse.mapTo(): UserCamerasEncodingSchemaPresetGetResponseType =
    UserCamerasEncodingSchemaPresetGetResponseType(status, encodingSchemaPreset.mapTo())
