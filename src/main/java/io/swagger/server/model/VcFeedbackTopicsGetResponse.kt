/*
 * status is nullable, but feedback_topics defaults to an empty FeedbackTopic list, so a
 * no-argument instance can be iterated at once.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VcFeedbackTopicsGetResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("feedback_topics")
    var feedbackTopics: List<FeedbackTopic> = emptyList()
) : Serializable
