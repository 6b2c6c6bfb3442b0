/*
 * Copies status unchanged and converts settings only when present, so a null settings field stays
 * null in the result.
 */
@file:JvmName("GetUserCamerasSoundTriggerResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.GetUserCamerasSoundTriggerResponse

fun GetUserCamerasSoundTriggerResponse.toGetUserCamerasSoundTriggerResponseType(): GetUserCamerasSoundTriggerResponseType = GetUserCamerasSoundTriggerResponseType(
    status,
    settings?.toSoundTriggerSettingsType()
)
