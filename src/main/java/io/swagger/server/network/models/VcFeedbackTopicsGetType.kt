/*
 * Copies a VcFeedbackTopicsGetResponse into a Serializable data class whose topic list is
 * nullable, yet the converter passes an empty list when the source has none.
 */
package io.swagger.server.network.models

import io.swagger.server.model.VcFeedbackTopicsGetResponse
import java.io.Serializable

data class VcFeedbackTopicsGetType (
    val status: String? = null,
    val feedbackTopics: List<FeedbackTopicType>? = null
) : Serializable


fun VcFeedbackTopicsGetResponse.toVcFeedbackTopicsGetType() =
        VcFeedbackTopicsGetType(
                status,
                feedbackTopics.orEmpty().map{it.toFeedbackTopicType()}
        )
