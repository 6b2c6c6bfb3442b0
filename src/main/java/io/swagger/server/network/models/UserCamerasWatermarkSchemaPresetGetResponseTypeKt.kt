/*
 * Converts the watermark preset response both ways between the network type and the generated
 * model, each direction handing the nested preset to its own mapTo overload.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasWatermarkSchemaPresetGetResponse

fun UserCamerasWatermarkSchemaPresetGetResponseType.mapTo(): UserCamerasWatermarkSchemaPresetGetResponse {
    // The preset is passed positionally, and a null preset stays null.
    return UserCamerasWatermarkSchemaPresetGetResponse(
        watermarkSchemaPreset?.mapTo()
    )
}

fun UserCamerasWatermarkSchemaPresetGetResponse.mapTo(): UserCamerasWatermarkSchemaPresetGetResponseType {
    return UserCamerasWatermarkSchemaPresetGetResponseType(
        watermarkSchemaPreset = watermarkSchemaPreset?.mapTo()
    )
}
