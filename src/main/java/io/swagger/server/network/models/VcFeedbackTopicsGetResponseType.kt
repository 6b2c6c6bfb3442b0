/*
 * Copies a VcFeedbackTopicsGetResponse into a Serializable data class, converting each topic with
 * toFeedbackTopicType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.VcFeedbackTopicsGetResponse
import java.io.Serializable

data class VcFeedbackTopicsGetResponseType (
    val status: String? = null,
    val feedbackTopics: List<FeedbackTopicType> = listOf()
) : Serializable

  /**
   * A null source topic list becomes an empty list, matching the non-null field type.
   */
  fun VcFeedbackTopicsGetResponse.toVcFeedbackTopicsGetResponseType() =
        VcFeedbackTopicsGetResponseType(
                status,
                feedbackTopics?.map { it.toFeedbackTopicType() } ?: listOf()
        )
