/*
 * Copies each field onto a new UserFeedbacksPostParams, converting the source enum through its
 * string value, so a null source passes null to fromValue.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserFeedbacksPostParams

/**
 * {@link UserFeedbacksPostParamsType} to {@link UserFeedbacksPostParams} mapping method.
 */
fun UserFeedbacksPostParamsType.toUserFeedbacksPostParams() =
    UserFeedbacksPostParams().also { param ->
        param.source = UserFeedbacksPostParams.SourceEnum.fromValue(source?.value)
        // The remaining fields are copied as they are, so nulls carry over unchanged.
        param.platform = platform
        param.os = os
        param.setHasFlash(hasFlash)
        param.flashVersion = flashVersion
        param.resolution = resolution
        param.email = email
        param.firstName = firstName
        param.lastName = lastName
        param.topic = topic
        param.body = body
    }
