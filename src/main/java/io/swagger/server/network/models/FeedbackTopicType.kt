/*
 * Copies the topic string of a FeedbackTopic into a serializable FeedbackTopicType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.FeedbackTopic
import java.io.Serializable

data class FeedbackTopicType(
    val topic: String? = null
) : Serializable

fun FeedbackTopic.toFeedbackTopicType() = FeedbackTopicType(topic)
